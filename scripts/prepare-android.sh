#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (target/classes), makes R.java and the resource APK
# with aapt, tells Robolectric where they are, builds the PLS native stand-in and the TLS key store for
# the backend stand-in's hosts.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/native $T/tls

res_args=(); pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    # aapt rejects <id name="x"/> in some values.xml files
    [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # status 11: a jar with nothing outside META-INF
      [ -f "$j" ] && { unzip -q -o "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; }
    done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# SmartRefreshLayout and FlycoTabLayout are built against the support library: map them to AndroidX
asm=$(tr ':' '\n' < $T/cp.txt | grep -E '/asm(-commons)?-[0-9.]+\.jar$' | paste -sd:)
java -cp "$asm" scripts/Jetify.java $T/classes/com/scwang $T/classes/com/flyco

aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "$extra" -I $FW -F $T/resources.ap_
# the app keeps its own Manifest class
rm -f $T/generated-sources/r/com/velrenia/duduxiaohao/Manifest.java

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.velrenia.duduxiaohao
P

JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
if [ -f stubs/native/pls.c ]; then
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/libsecretNumberSDK-release_alijtca_plus.so stubs/native/pls.c
fi

if [ ! -f $T/tls/server.p12 ] && [ -f stubs/hosts ]; then
  san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend \
    -ext "SAN=$san" -keystore $T/tls/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias backend -keystore $T/tls/server.p12 -storepass changeit -file $T/tls/server.cer
  keytool -importcert -noprompt -alias backend -file $T/tls/server.cer -keystore $T/tls/trust.p12 \
    -storetype PKCS12 -storepass changeit
fi

# the compile class path with the AAR classes, for compiling single files by hand
grep -q "$PWD/$T/classes" $T/cp.txt || printf ':%s' "$PWD/$T/classes" >> $T/cp.txt

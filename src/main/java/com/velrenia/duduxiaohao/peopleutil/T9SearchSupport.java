package com.velrenia.duduxiaohao.peopleutil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialer search: a name's T9 key has one char per char of the name (a Latin letter becomes its
 * keypad digit, anything else stays as it is), so a match in the key is the same span in the name.
 */
public class T9SearchSupport {

    private static final String KEYS = "22233344455566677778889999";

    public static class MatchInfo {
        public final int start;
        public final int length;

        public MatchInfo(int start, int length) {
            this.start = start;
            this.length = length;
        }
    }

    public static String buildT9Key(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = Character.toLowerCase(name.charAt(i));
            sb.append(c >= 'a' && c <= 'z' ? KEYS.charAt(c - 'a') : name.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns copies of the contacts whose number contains digits or whose name key contains them,
     * with the match infos set; the given contacts are left untouched.
     */
    public static List<Contact> filter(List<Contact> contacts, String digits) {
        List<Contact> res = new ArrayList<>();
        if (contacts == null || digits == null || digits.isEmpty()) {
            return res;
        }
        for (Contact c : contacts) {
            MatchInfo number = find(c.phoneNumber, digits);
            MatchInfo name = find(c.t9Key, digits);
            if (number != null || name != null) {
                Contact hit = new Contact(c.name, c.phoneNumber, c.t9Key);
                hit.nameMatchInfo = name;
                hit.phoneNumberMatchInfo = number;
                res.add(hit);
            }
        }
        return res;
    }

    private static MatchInfo find(String text, String digits) {
        int i = text == null ? -1 : text.indexOf(digits);
        return i < 0 ? null : new MatchInfo(i, digits.length());
    }

    public static CharSequence highLight(SpannableStringBuilder buffer, MatchInfo matchInfo, String text, int color) {
        buffer.clear();
        buffer.clearSpans();
        if (text != null) {
            buffer.append(text);
            if (matchInfo != null && matchInfo.start + matchInfo.length <= text.length()) {
                buffer.setSpan(new ForegroundColorSpan(color), matchInfo.start, matchInfo.start + matchInfo.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return buffer;
    }
}

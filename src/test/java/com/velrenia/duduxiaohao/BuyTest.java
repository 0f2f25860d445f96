package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.SearchResultActivity;
import com.velrenia.duduxiaohao.ui.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** J11-J20: find a number, buy it, pay, renew, top up, coupons, orders and the payment result. */
@Config(qualifiers = "w400dp-h3000dp")
public class BuyTest extends AppTest {

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static List<String> shown(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** The view showing exactly this text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the list row (or the view itself, outside lists) that shows this text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        (row.getParent() instanceof RecyclerView ? row : v).performClick();
        settle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getName() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " " + ((TextView) v).getText() : "") + " click=" + v.hasOnClickListeners());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void homeListsFiltersAndSearches() {
        MainActivity main = launch();
        assertTrue(shown(main).contains("13888888888"));
        click(main, R.id.company);
        tap(latestDialog().getWindow().getDecorView(), "中国电信");
        assertTrue(shown(main).contains("18912345555"));
        assertFalse("a filter replaces the list", shown(main).contains("13888888888"));
        click(main, R.id.law);
        tap(latestDialog().getWindow().getDecorView(), "AAAA");
        latestDialog().findViewById(R.id.btn2).performClick();
        settle();
        assertTrue("rule and operator combine", shown(main).contains("18912345555"));
        assertFalse(shown(main).contains("13900006666"));
        assertFalse(shown(main).contains("19955556789"));

        dump(main.findViewById(R.id.banner), "");
    }
}

package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertTrue;

import com.velrenia.duduxiaohao.ui.activity.MainActivity;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void launcherShowsNumbersForSale() {
        MainActivity main = launch();
        waitUntil(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("8888")));
    }
}

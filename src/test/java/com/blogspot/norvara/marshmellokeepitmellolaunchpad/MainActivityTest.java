package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsTheSavedScoreAndCyclesTheBackgrounds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("gameData", Context.MODE_PRIVATE)
                .edit().putInt("key", 1234).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Marshmello's:  1234", ((TextView) main.findViewById(R.id.counter)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.drawable.mb1, shadowOf(main.findViewById(R.id.tl2).getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.drawable.mb2, shadowOf(main.findViewById(R.id.tl2).getBackground()).getCreatedFromResId());
    }
}

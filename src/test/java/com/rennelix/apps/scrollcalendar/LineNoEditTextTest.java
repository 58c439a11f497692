/*
 * Robolectric test that draws a LineNoEditText onto a canvas and reads the drawn text events back.
 * It checks that there is one number per line, counting from 1, each inside the left padding and
 * lower than the one before.
 */
package com.rennelix.apps.scrollcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LineNoEditTextTest {
    private static void assertNumbers(String text, int count) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LineNoEditText view = new LineNoEditText(activity);
        activity.setContentView(view);
        view.setText(text);
        // Zero padding forces onDraw to widen the gutter, and the x check below relies on that.
        view.setPadding(0, 0, 0, 0);
        Canvas canvas = new Canvas();
        view.onDraw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(count, drawn.getTextHistoryCount());
        for (int i = 0; i < count; i++) {
            assertEquals(String.valueOf(i + 1), drawn.getDrawnTextEvent(i).text);
            // getCompoundPaddingLeft is read after drawing, so it reflects the widened padding.
            assertTrue(drawn.getDrawnTextEvent(i).x > 0 && drawn.getDrawnTextEvent(i).x < view.getCompoundPaddingLeft());
            assertTrue(i == 0 || drawn.getDrawnTextEvent(i).y > drawn.getDrawnTextEvent(i - 1).y);
        }
    }

    @Test
    public void numbersEachLineLeftOfTheText() {
        assertNumbers("one\ntwo\nthree", 3);
        // Empty text still counts as one line, because splitting it with limit -1 returns one
        // empty string.
        assertNumbers("", 1);
    }
}

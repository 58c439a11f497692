/*
 * Draws line numbers in an EditText's left padding. Before the normal drawing, onDraw widens the
 * left padding so the largest number fits. After it, the method walks the layout lines and
 * right-aligns a number at each line that begins a new paragraph. Wrapped continuation lines get
 * no number.
 */
package a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;

import com.rennelix.apps.scrollcalendar.LineNoEditText;

import java.lang.invoke.MethodType;

import mono.android.Runtime;

/** Managed peer of LineNoEditText: draws the number of each text line in the left padding. */
public class ak {
    private static final MethodType ON_DRAW = MethodType.methodType(void.class, Canvas.class);
    private final LineNoEditText view;

    public ak(LineNoEditText view) {
        this.view = view;
    }

    public void onDraw(Canvas canvas) throws Throwable {
        Paint paint = new Paint(view.getPaint());
        // Limit -1 keeps trailing empty strings, so "a\n" counts 2 lines and "" counts 1.
        int lines = view.getText().toString().split("\n", -1).length;
        float space = paint.measureText(" ");
        // The gutter holds the widest number followed by two spaces. Padding is only ever raised
        // here, never lowered.
        int gutter = (int) Math.ceil(paint.measureText(lines + " ") + space);
        if (view.getPaddingLeft() < gutter) {
            view.setPadding(gutter, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        Runtime.base(view, "onDraw", ON_DRAW, canvas);
        Layout layout = view.getLayout();
        CharSequence text = layout.getText();
        paint.setColor(view.getCurrentTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        float x = view.getScrollX() + view.getPaddingLeft() - space;
        for (int line = 0, number = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            // Numbering counts newline-started lines only, so wrapped continuations don't advance
            // it.
            if (start == 0 || text.charAt(start - 1) == '\n') {
                canvas.drawText(String.valueOf(++number), x, view.getLineBounds(line, null), paint);
            }
        }
    }
}

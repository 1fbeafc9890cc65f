/*
 * Switches the owning text view to the default bold typeface when fake bold is requested and
 * FontUtils allows it, instead of drawing fake bold strokes.
 */
package feedback.dialog;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.xiaomi.fitness.feedback.widget.MLTextView;
import com.xiaomi.phonenum.utils.FontUtils;

/**
 * 需要时用粗体字体代替伪粗体
 */
public class BoldTextPaint extends TextPaint {

    public MLTextView textView;

    public BoldTextPaint(MLTextView textView, TextPaint p) {
        super(p);
        this.textView = textView;
    }

    @Override
    public void setFakeBoldText(boolean fakeBoldText) {
        // Only a request to turn fake bold on, with bold typefaces enabled, skips super; the
        // paint's own fake-bold flag then stays as it was.
        if (fakeBoldText && FontUtils.useBoldTypeface()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            super.setFakeBoldText(fakeBoldText);
        }
    }
}

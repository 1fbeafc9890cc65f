/*
 * Picks the normal or large message layout by level and, once the children are mapped, gives the
 * title area a start margin of 20.
 */
package miuix.flexible.template;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import miuix.flexible.R;

public class MessageTemplate extends AbstractAreaMappingTemplate {

    @Override
    public int getTemplateResId() {
        return getLevel() == 1 ? R.layout.template_message_normal : R.layout.template_message_large;
    }

    @Override
    public void onFinishInflate(@NonNull ViewGroup root) {
        super.onFinishInflate(root);
    }

    @Override
    public void onFinishLayoutMapping(ViewGroup parent) {
        super.onFinishLayoutMapping(parent);
        // Requires area_title under parent to exist and to have ConstraintLayout params, or the
        // next line throws.
        View title = parent.findViewById(R.id.area_title);
        ((ConstraintLayout.LayoutParams)title.getLayoutParams()).setMarginStart(20);
    }
}

/*
 * Callbacks the JavaScript bridge invokes to update the host's title bar, option button, pop-up
 * menu and share action, and to report feedback results.
 */
package webview.bridge;

import androidx.annotation.NonNull;

import com.xiaomi.fitness.webview.OptionButton;
import com.xiaomi.fitness.webview.OptionMenu;

import org.jetbrains.annotations.NotNull;

public interface WebViewCallback {
    void showTitleBar(String title);

    void showPopMenu(@NonNull OptionMenu menu);

    void triggerShare(OptionButton.MenuItem item);


    void onFeedbackResult(Boolean b);

    void showOptionButton(@NotNull OptionButton optionButton);
}

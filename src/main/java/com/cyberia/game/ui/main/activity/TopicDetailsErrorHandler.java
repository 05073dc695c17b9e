/*
 * Stateless singleton OnError that passes each ErrorInfo straight to the static
 * TopicDetailsActivity.showError, so one shared INSTANCE serves every caller.
 */
package com.cyberia.game.ui.main.activity;

import com.cyberia.game.ui.main.http.ErrorInfo;
import com.cyberia.game.ui.main.http.OnError;

public final class TopicDetailsErrorHandler implements OnError {
    public static final TopicDetailsErrorHandler INSTANCE = new TopicDetailsErrorHandler();

    private TopicDetailsErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo info) {
        TopicDetailsActivity.showError(info);
     }
}

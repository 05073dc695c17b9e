/*
 * OnError that forwards each ErrorInfo to showError on the one TopicPostActivity given at
 * construction, so each activity needs its own handler.
 */
package com.cyberia.game.ui.main.activity;

import com.cyberia.game.ui.main.http.ErrorInfo;
import com.cyberia.game.ui.main.http.OnError;

public final class TopicPostErrorHandler implements OnError {
    private final TopicPostActivity activity;

    public TopicPostErrorHandler(TopicPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo info) {
        this.activity.showError(info);
     }
}

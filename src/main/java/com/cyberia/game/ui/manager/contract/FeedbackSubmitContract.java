/*
 * Defines a feedback-submission view and an abstract presenter whose single method takes every
 * feedback field at once. The view declares only a success callback, which carries a
 * GameAnswerInfo.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameAnswerInfo;

import java.util.List;

import org.json.JSONArray;

public interface FeedbackSubmitContract {
    interface View extends BaseView {
        void submitTradeSuccess(GameAnswerInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Photo and video paths come as separate string lists and extra data as an org.json
         * JSONArray. Most other parameters are Strings, so their order matters: swapped arguments
         * still compile.
         */
        public abstract void submitFeedback(String type,
                                            String describe,
                                            List<String> photo_paths,
                                            JSONArray optional,
                                            String contact,
                                            String qq,
                                            List<String> video_paths,
                                            String gameId,
                                            String gameName,
                                            String gameVersion);
    }
}

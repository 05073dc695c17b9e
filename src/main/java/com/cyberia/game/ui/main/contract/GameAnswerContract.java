/*
 * Pairs a View that has separate success and failure callbacks for the question list and the
 * answer list with a Presenter that loads both lists page by page and also submits questions and
 * answers.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;

public interface GameAnswerContract {

    interface View extends BaseView {
        void getQuestionsListSuccess(GameAnswerInfo gameAnswerInfo);
        void getQuestionsListFail();

        void getAnswersSuccess(GameAnswerInfo gameAnswerInfo);
        void getAnswersFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQuestionsList(String gameId, Pagination pagination, boolean isNewGame);
        public abstract void getAnswersList(String id, Pagination pagination, boolean isNewGame, String imageUrl);
        /**
         * Submissions report through the CommonCallBack passed in, not through the View, which
         * declares no submit callbacks.
         */
        public abstract void submitQuestion(String gameId, String content, CommonCallBack callBack);
        public abstract void submitAnswer(String questionId, String content, CommonCallBack callBack);
    }

}

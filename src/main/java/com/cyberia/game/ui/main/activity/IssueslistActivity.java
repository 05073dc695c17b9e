/*
 * Shows the items of one FAQ group in a list. startAction puts the group into the intent as a
 * serializable extra, and initView reads it back and uses its text as the title, with a back
 * action that finishes the activity. It then fills the list through the adapter and switches the
 * loading layout to its content state.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.adapter.IssuseAdapter;

import ezy.ui.layout.LoadingLayout;

/**
 * 功能描述:二级页面的问题列表
 */
public class IssueslistActivity extends BaseActivity {
    @BindView(R.id.viewPage)
    ListView viewPage;
    @BindView(R.id.loading)
    LoadingLayout loading;
    KefuInfo.FaqBean faqBean;
    IssuseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issuse;
    }

    @Override
    public void initView() {
        // Needs the "faqBeans" extra that startAction sets. Without it faqBean is null and the
        // next line throws.
        faqBean = (KefuInfo.FaqBean) getIntent().getSerializableExtra("faqBeans");
        showTitle(faqBean.getText(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initHeaderView();//初始化
    }

    private void initHeaderView() {

        adapter = new IssuseAdapter(mContext);
        viewPage.setAdapter(adapter);
        adapter.addAllData(faqBean.getItems());
        // The adapter is attached before the data is added; showContent then replaces the loading
        // state.
        loading.showContent();
    }

    public static void startAction(Context context, KefuInfo.FaqBean faq) {
        Intent intent = new Intent(context, IssueslistActivity.class);
        // NEW_TASK lets callers start this from a non-activity context. CLEAR_TOP removes any
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("faqBeans", faq);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

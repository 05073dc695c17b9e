/*
 * Shows the app's download tasks in a list and lets the user edit, select all and delete them.
 * Calling initView runs initViewPage, which logs an analytics event, sets up the list with a
 * DownNewAdapter, registers for the all-task-end callback and wires every click handler. The
 * fields bianji, xuanoron and xh_type are shared by the edit, select-all, delete and adapter-item
 * handlers and carry the current mode between them. Each handler re-reads the task list from the
 * okgo DownloadManager database through OkDownload.restore, not from the adapter. onResume
 * refreshes the adapter so the list picks up progress made while the screen was hidden.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.adapter.DownNewAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownManagerNewActivity extends BaseActivity implements AdapterView.OnItemClickListener, XExecutor.OnAllTaskEndListener {
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    ListView listView;
    @BindView(R.id.hint_parent)
    LinearLayout hintParent;
    @BindView(R.id.ll_binaji)
    LinearLayout ll_binaji;
    @BindView(R.id.ll_quanxuan)
    LinearLayout ll_quanxuan;
    DownNewAdapter adapter;
    private OkDownload okDownload;
    @BindView(R.id.back_img)
    LinearLayout back_img;
  @BindView(R.id.tv_bainji)
    TextView tv_bainji;
  @BindView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
  @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;
    /**
     * Only the first branch of the select-all handler sets this true, and the delete handler
     * clears it again; delete reads it to pick between removing every task and removing only the
     * filtered ones.
     */
    private boolean xh_type=false;


    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DownManagerNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * This dereferences the bound view fields, so it has to run after view binding; initView is
     * its only caller.
     */
    private void initViewPage() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("age1", String.valueOf(Constants.age));
        maps.put("sex", Constants.sex);
        maps.put("level", Constants.level);
        MobclickAgent.onEventObject(this, "ClickMyDownload", maps);
        fullListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
        // Refresh is turned off, and the list is the inner refreshable view of the pull-to-refresh
        // wrapper, not the wrapper itself.
        listView = fullListView.getPullListView().getRefreshableView();
        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // This is the shared OkDownload instance, and the activity registers itself as its
        // all-task-end listener.
        okDownload = OkDownload.getInstance();
        //注册任务全部结束监听
        okDownload.addOnAllTaskEndListener(this);
        adapter = new DownNewAdapter(mContext);
        // The data loads before the adapter is attached, so the count check below already sees the
        // stored tasks.
        adapter.updateData(0);
        listView.setAdapter(adapter);
        adapter.addflag(true);
        listView.setOnItemClickListener(this);
        if (adapter.getCount() > 0) {
            fullListView.showNoDataView(false);
        }else{
            fullListView.showNoDataView(R.mipmap.empty_xiazai,"暂未下载任何游戏");
        }
        ll_binaji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When no tasks are stored, a toast is shown and the mode stays as it is.
                List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (downloadList!=null&&downloadList.size()>0){
                    // This toggles the mode. The first press sets bianji to false and shows
                    // ll_quanxuan. The second press restores the edit label, hides ll_quanxuan,
                    // resets bianji and xuanoron to true and reloads the data.
                    if (bianji){
                        tv_bainji.setText(getString(R.string.yycancle));
                        ll_quanxuan.setVisibility(View.VISIBLE);
                        bianji=false;
                        adapter.addflag(false);
                    }else{
                        tv_bainji.setText(getString(R.string.yyedit));
                        tv_quanxuan.setText(getString(R.string.yyall));
                        adapter.addflag(true);
                        ll_quanxuan.setVisibility(View.GONE);
                        bianji=true;
                        xuanoron=true;
                        adapter.updateData(0);

                    }
                }else{
                    showShortToast(getString(R.string.yydqmybj));
                }




            }
        });
        tv_quanxuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This toggles on xuanoron. The first press sets xh_type, so a following delete
                // removes all tasks. The second press calls addbiaoshi(1) and clears xh_type
                // again.
                if (xuanoron){
                    tv_quanxuan.setText(getString(R.string.yyqbx));
                    adapter.addflag(false);
                    adapter.addbiaoshi(0);
                    adapter.updateData(0);
                    xuanoron=false;
                    xh_type=true;
                }else{
                    tv_quanxuan.setText(getString(R.string.yyall));
                    List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i=0;i<downloadList.size();i++){
                    }
                    adapter.addbiaoshi(1);
                    adapter.addflag(false);
                    adapter.updateData(0);
                    xuanoron=true;
                    xh_type=false;
                }

            }
        });
        tv_shanchu.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Every restored task is removed with remove(true), and updateData(0) runs after
                // each removal. The code then sets bianji back to true and restores the edit
                // label.
                if (xh_type){
                    List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i=0;i<downloadList.size();i++){
                        downloadList.get(i).remove(true);
                        adapter.updateData(0);
                    }
                    ll_quanxuan.setVisibility(View.GONE);
                    adapter.addbiaoshi(1);
                    adapter.addflag(true);
                    xh_type=false;
                    bianji=true;
                    tv_bainji.setText(getString(R.string.yyedit));
                    if (adapter.getCount() > 0) {
                        adapter.notifyDataSetChanged();
                        fullListView.showNoDataView(R.mipmap.empty_xiazai,"暂未下载任何游戏");
                    }else{
                        fullListView.showNoDataView(R.mipmap.empty_xiazai,"暂未下载任何游戏");
                    }

                }else{

                    // This path removes only tasks whose progress.extra3 equals "2". For example,
                    // with extra3 values "2", "1" and "2", the first and third tasks are removed
                    // and the second stays. The UI is updated after each removal.
                    List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i=0;i<downloadList.size();i++){
                        DownloadTask downloadTask = downloadList.get(i);
                        if ("2".equals(downloadTask.progress.extra3)){
                            downloadTask.remove(true);
                            adapter.updateData(0);
                            if (adapter.getCount() > 0) {
                                ll_quanxuan.setVisibility(View.GONE);
                                adapter.addflag(true);
                                bianji=true;
                                tv_bainji.setText(getString(R.string.yyedit));
                                fullListView.showNoDataView(false);
                            } else {
                                tv_bainji.setText(getString(R.string.yyedit));
                                ll_quanxuan.setVisibility(View.GONE);
                                fullListView.showNoDataView(R.mipmap.empty_xiazai,"暂未下载任何游戏");
                            }
                        }
                    }

                }
            }
        });
        // After an item action inside the adapter, the screen returns to non-edit mode and shows
        // either the list or the empty view, depending on what is left.
        adapter.setOnItemClickLitener(new DownNewAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                if (adapter.getCount() > 0) {
                    ll_quanxuan.setVisibility(View.GONE);
                    adapter.addflag(true);
                    bianji=true;
                    tv_bainji.setText(getString(R.string.yyedit));
                    fullListView.showNoDataView(false);
                } else {
                    tv_bainji.setText(getString(R.string.yyedit));
                    ll_quanxuan.setVisibility(View.GONE);
                    bianji=true;
                    adapter.addflag(true);
                    fullListView.showNoDataView(R.mipmap.empty_xiazai,"暂未下载任何游戏");
                }
            }
        });
    }

    /**
     * These start as true, and field initialisers run at construction, before initView is called.
     */
    private  boolean xuanoron=true;
    private  boolean bianji=true;


    @Override
    public void onAllTaskEnd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_down_manager_new;
    }

    @Override
    public void initView() {
        initViewPage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is only created in initViewPage, so it can still be null here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}

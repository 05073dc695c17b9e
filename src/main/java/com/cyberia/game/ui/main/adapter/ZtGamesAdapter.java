/*
 * Supplies rows for a game list, where each row shows one game from modelList and, for
 * downloadable games, drives an OkDownload task from its button. updateData loads the stored
 * download tasks into taskList. getView matches each row's game id against those task tags,
 * reattaches a ListDownloadListener, and restores the button text and progress. Clicks create,
 * start, pause, open or install a task, and ListDownloadListener refreshes the row's Holder while
 * that holder still carries the same tag. updateData must run before rows bind, since getView
 * reads taskList.
 */
package com.cyberia.game.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏列表适配器
 */
public class ZtGamesAdapter extends BaseAdapter {
    /**
     * Sent as the tetle value of the topic click event.
     */
    String topicTitle;
    /**
     * Backing rows; getCount, getItem and getView all index into it, so changes go through the
     * methods below, which also call notifyDataSetChanged.
     */
    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList = new ArrayList<>();

    /**
     * newRecommend gates the label branch in getView; rank turns on the NO. tag for the first 50
     * rows.
     */
    boolean newRecommend = false;
    boolean rank = false;

    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    public void setRank(boolean rank) {
        this.rank = rank;
    }

    /**
     * Last list kind passed to updateData, reused when a finished or removed download reloads the
     * task list.
     */
    private int type;

    /**
     * Select which DownloadManager records updateData restores: all, finished only, or still
     * downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Tasks restored by updateData; getView searches it for a task whose tag equals the row's game
     * id. It stays null until updateData runs.
     */
    private List<DownloadTask> taskList;
    /**
     * Set only by the two-argument addData; 44 switches rows to show rl_xiazai in place of the
     * download button.
     */
    int listMode = 0;

    /**
     * Tasks are created under the game id, so the progress tag serves both for matching rows and
     * for unregistering listeners.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    private setOnItemClickListener mOnItemClickListener = null;

    /**
     * Must be set before rows bind, because getView attaches the row click only when a listener is
     * present at bind time.
     */
    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String id, String gameName, String releaseTime, int sub);
    }

    /**
     * Replaces the whole list; the title argument is not stored.
     */
    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> data,String ztTitle) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> data, int listMode) {
        modelList.addAll(data);
        this.listMode = listMode;
        notifyDataSetChanged();
    }

    /**
     * Clears both the base adapter's data and modelList, so getCount drops to zero.
     */
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the same index from both lists; an index outside modelList throws.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public ZtGamesAdapter(Context context) {
        super(context);
    }

    public ZtGamesAdapter(Context context, boolean flag) {
        super(context);
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    /**
     * Ids are positions, so they shift when an item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // One-element array so the click listener below can replace the task it creates while the
        // captured variable stays final; it starts empty on every bind.
        final DownloadTask[] task = {null};
        final HomeListBean.ListBeanX.ProjectGameslistBean model = modelList.get(i);
        final Holder holder;

        int game_species_type = model.getGame_species_type();

        // Views are inflated only when none is recycled: species type 2 gets item_dis_game, all
        // others item_game, and a recycled view supplies its Holder from the tag.
        if (view == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                view = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_game, null);
            }

            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }


        holder.game_name.setText(model.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String type_name = model.getGame_classify_type();
        if (!StringUtil.isEmpty(model.getLabel()) && newRecommend) {
            holder.label_text.setText(model.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(model.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(model.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // 该列表模式下隐藏下载按钮，显示下载区域
        if (listMode == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        // The row click reports a ClickTheGameInTheTopic event with the user fields from
        // Constants, then forwards the game's id, name, classify type and species type.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // 上报用户行为
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("age1", String.valueOf(Constants.age));//int->string
                    paramsMap.put("sex", Constants.sex);
                    paramsMap.put("level", Constants.level);
                    paramsMap.put("username", Constants.username);
                    paramsMap.put("game_species_type1", "1");
                    paramsMap.put("game_classify_names", model.getGame_classify_type());
                    paramsMap.put("gameName", model.getGame_name());
                    paramsMap.put("tetle", topicTitle);
                    paramsMap.put("NandY", "N");
                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", paramsMap);

                    mOnItemClickListener.onItemClick(model.getGame_id(), model.getGame_name(), model.getGame_classify_type(), model.getGame_species_type());
                }
            });
        }

        // Species type 3 rows show only the type name; others append the Android size, giving
        // "type · size".
        if (model.getGame_species_type() == 3) {
            holder.game_intro.setText(type_name);
        } else {
            holder.game_intro.setText(type_name + " · " + model.getGama_size().getAndroid_size());
        }

        final String introduction = model.getIntroduction();//游戏简介
        // A non-empty introduction hides the welfare chips; otherwise game_desc is turned into
        // chips.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            //礼包+折扣+代金券
            String game_desc = model.getGame_desc();
            // A null description is treated as empty; splitting on literal plus signs turns
            // "a+b+c" into three parts.
            String[] type_subgame = (game_desc == null ? "" : game_desc).split("\\+");
            // Only two or more parts get colored chips; the container is cleared first because a
            // recycled row still holds its old chips.
            if (type_subgame != null && type_subgame.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int l = 0; l < type_subgame.length; l++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(type_subgame[l]);
                    // Color follows position: the first, second and third parts get their own
                    // colors, and any further part gets color_10.
                    if (l == 0) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (l == 1) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (l == 2) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(textView);
                }
            } else {
                // A single part or an empty description clears the container, and one rounded chip
                // is added only when there is text, so an empty description leaves the area blank.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(layoutParams);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Alpha 40 out of 255 fades the chip background behind the text.
                    textView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView);
                }
            }
        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, model.getGame_image().getThumb(),R.color.white);

        // Species type 3 has no download; the button opens the web game for a logged-in user and
        // the login screen otherwise.
        if (game_species_type == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, model.getGama_url().getAndroid_url(), model.getGame_id(), model.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // Any exception during lookup or listener setup, such as taskList still being null, is
            // caught, and the remaining download setup for this row is skipped.
            try {
                String tag = "";
                // Finds the first task whose tag equals the game id; when none matches, tag holds
                // the last task's tag and the check below fails.
                if (taskList.size() > 0) {
                    for (int j = 0; j < taskList.size(); j++) {
                        DownloadTask task1 = taskList.get(j);
                        tag = createTag(task1);
                        if (tag.equals(model.getGame_id())) {
                            task[0] = task1;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }
                // A match reattaches listeners and shows the stored progress; otherwise the holder
                // is reset so a recycled row shows no other game's download.
                if (tag.equals(model.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder))
                            .register(new LogDownloadListener());
                    // The holder tag must be the same String as the listener's tag, because
                    // ListDownloadListener compares them by identity.
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                final Holder finalHolder = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // At most three downloads run together. A game with no stored record is
                        // refused when three are already downloading, while one with a record can
                        // still be resumed or paused.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        Progress progress1 = DownloadManager.getInstance().get(model.getGame_id());
                        if (progress1 == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //上报用户行为
                        Map<String, Object> paramsMap1 = new HashMap<>();
                        paramsMap1.put("gameName", model.getGame_name());
                        paramsMap1.put("game_species_type1", String.valueOf(model.getGame_species_type()));//int->string
                        paramsMap1.put("game_classify_names", model.getGame_classify_type());
                        MobclickAgent.onEventObject(mContext, "GameListDownload", paramsMap1);

                        // The first click creates and saves a task under the game id, names the
                        // file after the game with an .apk ending, and binds the task to this
                        // holder.
                        if (task[0] == null) {
                            PostRequest request = OkGo.post(model.getGama_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");
                            finalHolder.setTag(model.getGame_id());
                            task[0] = OkDownload.request(model.getGame_id(), request)
                                    .extra1(model.getGame_name())
                                    .extra2(model.getGame_image().getThumb())
                                    .save()
                                    .fileName(model.getGame_name() + ".apk")
                                    .register(new ListDownloadListener(model.getGame_id(), finalHolder))
                                    .register(new LogDownloadListener());
                            finalHolder.setTask(task[0]);

                        }
                        // Status decides the action: none, paused or failed starts the download,
                        // and loading pauses it. Finished opens the installed app, installs a file
                        // still present in the install path, or downloads again when the file is
                        // gone. WAITING matches no case, so only refresh runs.
                        switch (task[0].progress.status) {
                            case Progress.NONE:
                                task[0].start();
                                break;
                            case Progress.PAUSE:
                                task[0].start();
                                break;
                            case Progress.LOADING:
                                task[0].pause();
                                break;
                            case Progress.ERROR:
                                task[0].start();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                        File apkFile = new File(task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, apkFile);


                                    } else {
                                        task[0].start();


                                    }

                                }
                                break;
                        }

                        // Updates the button text and bar at once instead of waiting for a
                        // listener callback.
                        finalHolder.refresh(task[0].progress);
                    }

                });

            } catch (Exception ex) {

            }
        }

        // The rank tag appears only in rank mode and for the first 50 rows. Numbering starts at 4,
        // so position 0 shows "NO.4", and the span colors ".4" gray from index 2.
        if (!rank || i >= 50) {
            holder.rank_tag_text.setVisibility(View.GONE);
        } else {
            String noX = "NO." + (i + 4);
            SpannableString spannableString = new SpannableString(noX);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spannableString);
        }

        //折扣标签
        switch (game_species_type) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (model.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((model.getDiscount() * 10) + "") + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (model.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((model.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        return view;
    }

    /**
     * Ties a download task to one row's Holder; that holder may be recycled for another game while
     * the task runs.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Identity check: the row is refreshed only while the holder still carries the tag
            // this listener was created with, so progress is not drawn on a row rebound to another
            // game.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, com.lzy.okgo.model.Progress progress) {
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(com.lzy.okgo.model.Progress progress) {
        }
    }

    /**
     * Replaces taskList with restored tasks for the chosen type and redraws; an unknown type keeps
     * the previous list but still redraws.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    /**
     * On every task OkDownload holds, unregisters the listener registered under the task's own
     * tag, which is the tag ListDownloadListener instances carry.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Caches one row's views together with the download task and tag currently bound to it.
     */
    class Holder {
        private LinearLayout game_top_parent;
        private ImageView game_icon;
        private TextView game_name;
        private TextView label_text;
        private TextView dis_tag;
        private TextView rank_tag_text;
        private TextView game_intro;
        private LinearLayout welfare_parent;
        private TextView game_comment_num;
        private LinearLayout game_comment_num_parent;
        private RelativeLayout down_btn;
        private ProgressBar down_progress;
        private TextView down_text;
        private DownloadTask task;
        private String tag;
        private View divider_view;

        private ProgressBar load_progress;

        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;

        private TextView intro_text;
        private MyGridView kfGridView;
        private RelativeLayout rl_xiazai;
        private TextView tv_ssc, tv_djj;

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps status to button text and scales the fraction to a 0–10000 bar, so a fraction of
         * 0.4567 sets progress 4567.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                // A finished download shows open if the APK's app is available, install if the
                // file is still in the install directory, and otherwise deletes the task and
                // reloads the list.
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");


                        } else {
                            down_text.setText("下载");
                            // Needs a task on the holder; the true argument asks OkDownload to
                            // delete the downloaded file as well.
                            getTask().remove(true);

                            updateData(type);
                        }

                    }
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Looks up every row view once per inflation so getView can reuse them on later binds.
         */
        void bindViews(View view) {
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            rank_tag_text = (TextView) view.findViewById(R.id.rank_tag_text);
            divider_view = (View) view.findViewById(R.id.divider_view);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_comment_num = (TextView) view.findViewById(R.id.game_comment_num);
            down_text = (TextView) view.findViewById(R.id.down_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) view.findViewById(R.id.game_comment_num_parent);

            banner_view = (LinearLayout) view.findViewById(R.id.banner_view);
            banner_game_content = (TextView) view.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) view.findViewById(R.id.banner_game_icon);

            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);

            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) view.findViewById(R.id.kaifu_grid);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) view.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) view.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) view.findViewById(R.id.load_progress);
        }
    }
}

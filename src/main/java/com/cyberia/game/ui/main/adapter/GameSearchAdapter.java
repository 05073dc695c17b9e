/*
 * Binds search-result game rows into a list, and for downloadable games couples each row to an
 * OkDownload task keyed by the game id. updateData loads the stored download records for one TYPE_
 * filter into taskList. getView then looks up each row's task there, registers a
 * ListDownloadListener that redraws the row holder, and wires the button to start, pause, open or
 * install. Holder.refresh turns a Progress into the button label and bar, and can itself drop a
 * finished task whose file is gone and reload through updateData. H5 games (species type 3) never
 * download and open in a web screen instead.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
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

public class GameSearchAdapter extends BaseAdapter {
    /**
     * Rows in display order; getCount, getItem and getView all index into it by position.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();
    /**
     * Filters for updateData: 0 restores every stored download record, 1 only finished ones, 2
     * only ones still downloading.
     */
    public static final int TYPE_ALL = 0x000;
    public static final int TYPE_FINISH = 0x001;
    public static final int TYPE_ING = 0x002;
    /**
     * Tasks restored by the latest updateData call; getView searches it linearly by tag to find a
     * row's download, and it is only assigned in updateData, so that must run before downloadable
     * rows are bound.
     */
    private List<DownloadTask> taskList;
    /**
     * Filter from the last updateData call, reused when a finished download or a missing file
     * forces the task list to be reloaded.
     */
    private int type;

    public GameSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces all rows; clearData also clears the base class's own data before the new list is
     * appended.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends for paging without clearing, so an item already present shows up as a second row.
     */
    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        View view;
        // A one-element array so the click listener below can replace the task it captured when it
        // creates a new download.
        final DownloadTask[] task = {null};
        final GameInfo.GameListBean bean = modelList.get(position);
        int game_species_type = bean.getGame_species_type();
        // Inflates and caches views only for a fresh row; a recycled row reuses the Holder stored
        // in its tag and is fully rebound below.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_game_search, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        holder.game_name.setText(bean.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type = bean.getGame_classify_type();
        if (StringUtil.isEmpty(bean.getLabel())) {
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setText(bean.getLabel());
            holder.label_text.setVisibility(View.GONE);
        }
        // Non-H5 rows append the Android package size after a separator, e.g. "RPG · 512M", while
        // H5 rows show only the classify type; an exception while reading the size is ignored.
        try {
            if (bean.getGame_species_type() == 3) {
                holder.game_intro.setText(game_classify_type);
            } else {
                holder.game_intro.setText(game_classify_type + " · " + bean.getGama_size().getAndroid_size());
            }
        } catch (Exception ignored) {
        }
        // A non-empty introduction takes the place of the welfare chips; otherwise game_desc is
        // shown as chips split on '+'.
        String introduction = bean.getIntroduction();
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = bean.getGame_desc();
            // Null is treated as empty, and a desc without '+' splits into one element, so only
            // values such as "A+B+C" take the multi-chip branch.
            String[] game_desc1 = (game_desc == null ? "" : game_desc).split("\\+");
            if (game_desc1 != null && game_desc1.length > 1) {
                // Old chips are removed first because a recycled row may still hold another game's
                // chips.
                holder.welfare_parent.removeAllViews();
                for (int i = 0; i < game_desc1.length; i++) {
                    TextView textView1 = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView1.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView1.setLayoutParams(params);
                    textView1.setSingleLine(true);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView1.setText(game_desc1[i]);
                    // Chip colours follow position: the first three chips get their own colours
                    // and every later chip shares color_10, so "A+B+C+D" shows A, B and C in
                    // distinct colours and D in the shared one.
                    if (i == 0) {
                        textView1.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView1.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView1.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        textView1.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(textView1);
                }
            } else {
                // A single value becomes one padded chip on a rounded background at alpha 40 of
                // 255.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView1 = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView1.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView1.setLayoutParams(params);
                    textView1.setSingleLine(true);
                    textView1.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView1.setText(game_desc);
                    textView1.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView1.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView1);
                }
            }
        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getGame_image().getThumb(), R.color.white);
        // H5 games have no download: the button listener is cleared, and the text opens the game
        // URL in the web screen when logged in, or the login screen otherwise.
        if (bean.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(null);
            holder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, bean.getGama_url().getAndroid_url(),
                                bean.getGame_id(), bean.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // Clears the H5 text listener a recycled view may still carry, since the whole button
            // handles clicks for downloadable games.
            holder.down_text.setOnClickListener(null);
            holder.down_text.setClickable(false);
            try {
                // tag ends up holding the tag of the last task examined, and it equals the game id
                // only when the loop broke on a match; e.g. tasks tagged "12","34" and game "34"
                // give the "34" task, while game "56" leaves tag "34" and task[0] null.
                String tag = "";
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask downloadTask = taskList.get(i);
                        tag = createTag(downloadTask);
                        if (tag.equals(bean.getGame_id())) {
                            task[0] = downloadTask;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }
                // A match registers a listener keyed by the game id on the existing task and
                // restores the label and bar from its saved progress; with no match the row is
                // reset to the 下载 label and an empty bar.
                if (tag.equals(bean.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                // Copied into a local that never changes so the anonymous listener can capture the
                // holder bound in this call.
                Holder finalHolder = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // New downloads are refused once three are in progress, but a game that
                        // already has a stored record can always be toggled or resumed.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(bean.getGame_id()) == null&&downloading.size()>=3){
                            Toast.makeText(mContext,mContext.getString(R.string.gyzuidzc),Toast.LENGTH_SHORT).show();
                        } else {
                            // Reports a download event with the game name, user, species and
                            // classify type before acting on the task.
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", bean.getGame_name());
                            map.put("username", Constants.username);
                            map.put("game_species_type1",String.valueOf(bean.getGame_species_type()));
                            map.put("game_classify_names",bean.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                            // Without a task, one is created under the game id with the game name
                            // plus ".apk" as file name and the name and thumbnail as extras,
                            // saved, and given the list and log listeners; the holder takes the
                            // game id as its tag so progress callbacks reach this row.
                            if (task[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(bean.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                                finalHolder.setTag(bean.getGame_id());
                                task[0] = OkDownload.request(bean.getGame_id(), request)
                                        .extra1(bean.getGame_name())
                                        .extra2(bean.getGame_image().getThumb())
                                        .save()
                                        .fileName(bean.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(bean.getGame_id(), finalHolder)).register(new LogDownloadListener());
                                finalHolder.setTask(task[0]);
                            }
                            // Works as a toggle: new, paused or failed tasks start, a running one
                            // pauses, and a finished one opens the installed app, installs the
                            // saved APK, or downloads again when neither is found.
                            switch (task[0].progress.status) {
                                case Progress.PAUSE:
                                case Progress.NONE:
                                case Progress.ERROR:
                                    task[0].start();
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                case Progress.FINISH:
                                    //打开文件
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext,
                                                ApkUtils.getPackageName(mContext, task[0].progress.filePath),
                                                task[0].progress.filePath);
                                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                                            + task[0].progress.fileName)) {
                                        File file = new File(task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, file);
                                    } else {
                                        task[0].start();
                                    }
                                    break;
                            }
                            // Redraws right away from the status the task has just after the
                            // toggle, without waiting for a listener callback.
                            finalHolder.refresh(task[0].progress);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // Badges by species: 1 shows a BT tag; 2 and 3 show the discount when it is not 1, e.g.
        // 0.8 is passed on as "8.0" and followed by the yyzhe string, while a discount of exactly
        // 1 shows the plain 折扣 or H5 tag instead.
        switch (bean.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("BT");
                holder.dis_tag.setVisibility(View.VISIBLE);
                holder.dis_dis_tag.setVisibility(View.GONE);
                holder.rl_manze.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (bean.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(bean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_dis_tag.setVisibility(View.VISIBLE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("折扣");
                    holder.dis_dis_tag.setText("");
                    holder.dis_dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (bean.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(bean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.GONE);
                    holder.dis_dis_tag.setVisibility(View.VISIBLE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("H5");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                    holder.dis_dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                }
                break;
        }

        return view;
    }

    /**
     * Removes from the base class and from modelList at the same index, so positions must line up
     * in both.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views plus the game id tag and task the row is currently bound to;
     * listeners check this tag because a recycled holder may now show another game.
     */
    class Holder {
        private TextView game_name;
        private TextView game_intro;
        private TextView game_comment_num;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private TextView down_text;
        private TextView dis_tag;
        private TextView dis_dis_tag;
        private TextView intro_text;
        private RelativeLayout down_btn;
        private ProgressBar down_progress;
        private ProgressBar load_progress;

        private TextView label_text;
        private RelativeLayout rl_manze;
        private LinearLayout game_top_parent;

        private String tag;
        private DownloadTask task;

        public DownloadTask getTask() {
            return task;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_intro = view.findViewById(R.id.game_intro);
            game_comment_num = view.findViewById(R.id.game_comment_num);
            down_text = view.findViewById(R.id.down_text);
            label_text = view.findViewById(R.id.label_text);
            game_icon = view.findViewById(R.id.game_icon);
            welfare_parent = view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = view.findViewById(R.id.game_comment_num_parent);
            dis_tag = view.findViewById(R.id.dis_tag);
            dis_dis_tag = view.findViewById(R.id.dis_dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            game_top_parent = view.findViewById(R.id.game_top_parent);
            down_btn = view.findViewById(R.id.down_btn);
            rl_manze = view.findViewById(R.id.rl_manze);
            down_progress = view.findViewById(R.id.down_progress);
            load_progress = view.findViewById(R.id.load_progress);
        }

        /**
         * Maps the status to the button label: 下载 for a new task, 继续 for paused or failed, 等待
         * while waiting and 暂停 while loading.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    // a failed download waits for the user to continue it
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                // For a finished task, 打开 if the app is installed, 安装 if the APK is still in the
                // install folder, and otherwise the task is removed and the list reloaded with the
                // last filter so the row falls back to a fresh download.
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                            + progress.fileName)) {
                        down_text.setText("安装");
                    } else {
                        down_text.setText("下载");
                        getTask().remove(true);
                        updateData(type);
                    }
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
            }
            // The bar works in ten-thousandths, so a fraction of 0.4567 sets progress 4567 of
            // 10000.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * A task's tag is the game id it was requested under, which is what getView compares against.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Restores the stored download records matching the filter into live tasks and redraws every
     * row, which registers listeners again; a type outside the three constants keeps the old
     * taskList.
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
     * Removes from every task the listeners whose tag equals that task's tag, which includes each
     * ListDownloadListener registered for a row, so the tasks stop calling into row holders.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Tied to one game id and to the holder that showed that game when the listener was
     * registered.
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

            // Redraws only while the holder still carries this listener's tag, so a holder
            // recycled for another game is not overwritten with this download's progress.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Failures are only printed; the row is redrawn through refresh as 继续 so the user can
            // restart it.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        /**
         * On completion reloads the task list with the current filter and then starts installing
         * the downloaded file.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}

/*
 * Shows a list of new games, with optional date headers, and drives each row's download button
 * through OkDownload tasks. modelList holds the games in display order, and updateData(type)
 * rebuilds taskList from the stored download records. onBindViewHolder looks in taskList for the
 * task whose tag equals the game id. For species 3 it opens the game in H5GameWebActivity, which
 * needs a login. For other games it registers a ListDownloadListener that keeps the TypeHolder's
 * label and progress bar current. The holder's tag ties a recycled holder to the game it currently
 * shows, and unRegister detaches the listeners by task tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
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

public class NewGameAdapter extends RecyclerView.Adapter<NewGameAdapter.TypeHolder> {

    /**
     * These three values select which stored download records updateData restores: 0 all, 1
     * finished, 2 still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = TYPE_ALL + 1;
    public static final int TYPE_ING = TYPE_FINISH + 1;
    private List<NewGameList> modelList;
    /**
     * Rebuilt only by updateData, and stays null until its first call.
     */
    private List<DownloadTask> taskList;//下载列表
    private Context mContext;
    /**
     * Overwritten with the current game's species on each bind and read only within that same
     * bind.
     */
    int speciesType = 0;
    /**
     * Last selection passed to updateData, reused by refresh and onFinish to reload the same set
     * of tasks.
     */
    private int type;//TYPE_ALL

    public NewGameAdapter(Context context) {
        mContext = context;
        modelList = new ArrayList<>();
    }

    /**
     * Tasks created by this adapter use the game id as their tag, so comparing this tag with a
     * game id finds that game's task.
     */
    private String createTag(DownloadTask data) {
        return data.progress.tag;
    }

    public void addAllData(List<NewGameList> moreList) {
        // clearData already notifies once, and the list is announced again after the new games are
        // added.
        clearData();
        modelList.addAll(moreList);
        notifyDataSetChanged();
    }

    public void addData(List<NewGameList> moreList) {
        modelList.addAll(moreList);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Positions outside 0 to size-1 make the list throw; the whole list is redrawn rather than one
     * removal animated.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void unRegister() {
        // Walks every task known to OkDownload, not only those in taskList. ListDownloadListener
        // instances are registered under the game id, which equals the task's tag here.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            //清除所有的监听，防止内存泄漏
            task.unRegister(createTag(task));
        }
    }


    @SuppressWarnings("unchecked")
    public void updateData(int type) {
        // Stored so later reloads from refresh and onFinish repeat the same selection.
        this.type = type;
        if (type == TYPE_ALL) {
            // A type other than the three constants leaves taskList as it was, but the list is
            // still redrawn.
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

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        // One-element array so the click listener created below can read the task found during
        // binding and replace it with a new one.
        final DownloadTask task[] = {null};
        final NewGameList game = modelList.get(position);
        if (game.getGroup() != null) {
            holder.ll_time.setVisibility(View.VISIBLE);
            // A group equal to today's TimeUtil string shows yyjrsf, one equal to the day before
            // shows yyzrsf, and any other value is shown as it is.
            if (TimeUtil.getCurrentDay3().equals(game.getGroup())) {
                holder.tv_time.setText(mContext.getString(R.string.yyjrsf));
            } else {
                if (TimeUtil.getNextDays(-1).equals(game.getGroup())) {
                    holder.tv_time.setText(mContext.getString(R.string.yyzrsf));
                } else {
                    holder.tv_time.setText(game.getGroup());
                }
            }
        } else {
            holder.ll_time.setVisibility(View.GONE);
        }

        speciesType = game.getGame_species_type();
        holder.game_name.setText(game.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type = game.getGame_classify_type();
        if (!StringUtil.isEmpty(game.getLabel())) {
            holder.label_text.setText(game.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(game.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(game.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // Species 44 swaps the download button for rl_xiazai; every other species shows the
        // button.
        if (speciesType == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        } else {
            holder.down_btn.setVisibility(View.VISIBLE);
        }

        // Species 3 omits the size, so a classify type of "RPG" and a size of "120M" give "RPG"
        // instead of "RPG · 120M".
        if (game.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_type);
        } else {
            holder.game_intro.setText(game_classify_type + " · " + game.getAndroid_size());
        }
        String intro_text = game.getIntroduction();
        // A non-empty introduction takes the place of the welfare tags.
        if (!StringUtil.isEmpty(intro_text)) {
            holder.intro_text.setText(intro_text);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            //将福利放入这个里面
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = game.getGame_desc();
            // The pattern escapes '+' because split takes a regex, and a null description is
            // treated as empty. For example, "A+B+C" yields three tags coloured color_ff5,
            // color_ffa and color_00a, and any fourth or later tag uses color_10.
            String[] split = (game_desc == null ? "" : game_desc).split("\\+");
            if (null != split && split.length > 1) {
                // A recycled holder still carries the previous game's tags, so they are removed
                // before adding new ones.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, length = split.length; i < length; i++) {
                    String tag = split[i];
                    TextView levelTextView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    levelTextView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    levelTextView.setLayoutParams(layoutParams);
                    levelTextView.setSingleLine(true);
                    // Uses the PX unit with a value converted from 12 dp, so the text size does
                    // not follow the user's font scale.
                    levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    levelTextView.setText(tag);
                    if (i == 0) {
                        levelTextView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        levelTextView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        levelTextView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        levelTextView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(levelTextView);
                }
            } else {
                // With no '+' the whole description becomes one pill, and an empty description
                // leaves the container empty.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView levelTextView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    levelTextView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    levelTextView.setLayoutParams(layoutParams);
                    levelTextView.setSingleLine(true);
                    levelTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    levelTextView.setText(game_desc);
                    levelTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Alpha 40 out of 255 draws the pill background at about 16% opacity.
                    levelTextView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(levelTextView);
                }
            }
        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, game.getThumb(), R.color.white);
        if (game.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The H5 game opens only for a logged-in user; otherwise LoginActivity is
                    // started instead.
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, game.getAndroid_url(), game.getGame_id(), game.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            try {
                String tag = "";
                // After the loop, task[0] is the matching task or null, and tag equals the game id
                // only when a match was found.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        tag = createTag(task[0]);
                        if (tag.equals(game.getGame_id())) {
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }

                if (tag.equals(game.getGame_id())) {
                    // The listener and the holder get the same tag, so progress callbacks update
                    // this row only while it still shows this game.
                    task[0].register(new ListDownloadListener(tag, holder))
                            .register(new LogDownloadListener());
                    //设置Tag，防止ViewHolder复用造成的显示错乱问题
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // Clearing the tag stops listeners from an earlier bind of this holder from
                    // repainting it.
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //下载
                        DownloadManager downloadManager = DownloadManager.getInstance();
                        List<Progress> downloading = downloadManager.getDownloading();
                        Progress progress = downloadManager.get(game.getGame_id());

                        // The limit of three running downloads applies only to games with no
                        // stored record. A fourth new game gets the toast, but an existing task
                        // can still be paused or resumed.
                        if (progress == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends an analytics event with the game's name, species and classify
                            // type and the user fields from Constants.
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", game.getGame_name());
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                            map.put("game_classify_names", game.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                            if (task[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(game.getAndroid_url())
                                        .headers("1", "1")
                                        .params("1", "1");
                                holder.setTag(game.getGame_id());
                                // The new task is keyed by the game id and carries the name and
                                // thumbnail as extras. save() stores its record, and the file is
                                // named after the game, so "Foo" is saved as "Foo.apk".
                                task[0] = OkDownload.request(game.getGame_id(), request)
                                        .extra1(game.getGame_name())
                                        .extra2(game.getThumb())
                                        .save()
                                        .fileName(game.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(game.getGame_id(), holder))
                                        .register(new LogDownloadListener());
                                holder.setTask(task[0]);
                            }
                            // Paused, new and failed tasks start, and running ones pause. Finished
                            // tasks are launched or installed, or downloaded again if the file is
                            // gone. WAITING matches no case and only refreshes the label.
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
                                    // If ApkUtils.isAvailable accepts the saved file, the app is
                                    // started using the package name read from that file.
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        // Existence is checked under the install path plus the
                                        // file name, while the install itself uses the recorded
                                        // filePath.
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File downfile = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, downfile);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                            }
                            // Updates the label right away instead of waiting for the next
                            // listener callback.
                            holder.refresh(task[0].progress);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // Species 1 always hides the tag. Species 2 and 3 show discount × 10 followed by yyzhe
        // unless the discount is 1, so a discount of 0.8 passes "8.0" to getSingleDouble2.
        switch (game.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 3:
                if (game.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(game.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (game.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(game.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }
        holder.rl_game.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout parameters come from
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newgame_time, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView game_comment_num;
        private TextView game_name;
        private TextView game_intro;
        private ImageView game_icon;
        private TextView label_text;
        private MyGridView kfGridView;
        private LinearLayout ll_item;
        private LinearLayout ll_time;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private RelativeLayout rl_game;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private TextView tv_time;
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView down_text;
        private TextView intro_text;
        private TextView dis_tag;
        /**
         * Game id whose task currently drives this holder, or null when none does; onProgress
         * compares it before repainting.
         */
        private String tag;
        private DownloadTask task;


        public TypeHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_time = (LinearLayout) itemView.findViewById(R.id.ll_time);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_ssc = (TextView) itemView.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) itemView.findViewById(R.id.tv_djj);

            game_name = (TextView) itemView.findViewById(R.id.game_name);
            label_text = (TextView) itemView.findViewById(R.id.label_text);
            game_intro = (TextView) itemView.findViewById(R.id.game_intro);
            game_comment_num = (TextView) itemView.findViewById(R.id.game_comment_num);
            down_text = (TextView) itemView.findViewById(R.id.down_text);
            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) itemView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) itemView.findViewById(R.id.game_comment_num_parent);
            dis_tag = (TextView) itemView.findViewById(R.id.dis_tag);
            intro_text = (TextView) itemView.findViewById(R.id.intro_text);
            down_btn = (RelativeLayout) itemView.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) itemView.findViewById(R.id.rl_xiazai);
            rl_game = (RelativeLayout) itemView.findViewById(R.id.rl_game);
            down_progress = (ProgressBar) itemView.findViewById(R.id.down_progress);
        }


        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps the task status to the button label and scales the fraction to a 0 to 10000 bar, so
         * a fraction of 0.4567 sets progress 4567.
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
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        // A finished record whose app is not available and whose file is missing
                        // is reset to download, and its task is removed.
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            // The list is reloaded after the layout that may be binding this row.
                            itemView.post(() -> updateData(type));
                        }
                    }
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
            }
            // Zero maps straight to 0, and any other fraction is truncated after being multiplied
            // by 10000.
            int downloadNum = progress.fraction == 0 ? 0 : (int) (progress.fraction * 10000);
            down_progress.setMax(10000);
            down_progress.setProgress(downloadNum);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }
    }


    /**
     * Listener bound to one holder and created with the game id as its tag, so it can check
     * whether the holder still shows that game.
     */
    private class ListDownloadListener extends DownloadListener {

        private TypeHolder holder;

        ListDownloadListener(Object tag, TypeHolder holder) {
            super(tag);
            this.holder = holder;
        }


        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onFinish(File t, Progress progress) {
            // Reloads taskList for the current selection so the finished task is picked up, then
            // installs the downloaded file.
            updateData(type);
            ApkUtils.installApk(mContext, t);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Repaints only while the holder's tag is the same String object this listener was
            // given, so a holder rebound to another game is left alone.
            if (tag == holder.getTag()) holder.refresh(progress);
        }
    }
}

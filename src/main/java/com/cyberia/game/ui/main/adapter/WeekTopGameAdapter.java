/*
 * Binds a ranked weekly top-games list into RecyclerView rows, each showing a rank badge, name, a
 * category and size line, an intro or welfare tags, an icon, a discount tag and an action button.
 * For games that are not web games, each bind matches the row's game id against the download tasks
 * that updateData restored. It registers a ListDownloadListener so progress callbacks refresh that
 * holder's button text and progress bar. A click creates or reuses an OkDownload task keyed by the
 * game id, then starts, pauses, installs or opens it by status. The download binding reads
 * taskList, which only updateData assigns, and unRegister detaches the listeners from every task
 * in OkDownload's map.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.WeekTopBean;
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

public class WeekTopGameAdapter extends RecyclerView.Adapter<WeekTopGameAdapter.TypeHolder> {
    /**
     * Used for inflation, resources, toasts, analytics and starting activities, and passed to the
     * ApkUtils and FileUtil helpers.
     */
    private Context mContext;

    /**
     * Positions index straight into this list, and the position also gives the rank shown, so list
     * order is the ranking order.
     */
    private List<WeekTopBean.ListBean> modelList;

    /**
     * Selectors for updateData that choose which DownloadManager records are restored into
     * taskList.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;


    /**
     * 最近绑定条目的游戏类型（44 时隐藏下载按钮）
     */
    int gameSpeciesType = 0;



    /**
     * The list starts empty, so getItemCount is 0 until addAllData or addData is called.
     */
    public WeekTopGameAdapter(Context mContext) {
        this.mContext = mContext;
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties the list and notifies once, then the new items are
     * copied in and a second notify follows.
     */
    public void addAllData(List<WeekTopBean.ListBean> storeList) {
        clearData();
        modelList.addAll(storeList);
        notifyDataSetChanged();

    }

    /**
     * Appends for paging; ranks continue from the position, so the first appended item after ten
     * rows shows "11".
     */
    public void addData(List<WeekTopBean.ListBean> storeList) {
        modelList.addAll(storeList);
        notifyDataSetChanged();

    }

    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * An index outside the list throws from List.remove; after the full refresh, every later row's
     * rank number shifts down by one.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }




    /**
     * The id equals the position, so an item's id changes whenever an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }


    /**
     * Besides the views, it holds the game id of the task bound to this row (tag) and that task,
     * which ListDownloadListener uses to tell whether a callback still belongs to this holder.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private MyGridView kfGridView;


        private LinearLayout ll_item;
        private TextView tv_ssc;
        private RelativeLayout rl_xiazai;

        private TextView rank_tag_text;
        private TextView game_name;
        private TextView game_intro;
        private TextView label_text;
        private TextView dis_tag;
        private TextView down_text;
        private TextView game_comment_num;
        private LinearLayout game_comment_num_parent;
        private LinearLayout welfare_parent;
        private ImageView game_icon;
        private RelativeLayout down_btn;

        private String tag;
        private ProgressBar down_progress;
        private DownloadTask task;
        private TextView tv_djj;
        private TextView intro_text;
        private RelativeLayout rl_game;

        public TypeHolder(View itemView) {
            super(itemView);


            ll_item = itemView.findViewById(R.id.ll_item);
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            rank_tag_text = itemView.findViewById(R.id.rank_tag_text);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_comment_num = itemView.findViewById(R.id.game_comment_num);
            down_text = itemView.findViewById(R.id.down_text);
            game_icon = itemView.findViewById(R.id.game_icon);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = itemView.findViewById(R.id.game_comment_num_parent);
            dis_tag = itemView.findViewById(R.id.dis_tag);
            intro_text = itemView.findViewById(R.id.intro_text);
            down_btn = itemView.findViewById(R.id.down_btn);
            rl_xiazai = itemView.findViewById(R.id.rl_xiazai);
            rl_game = itemView.findViewById(R.id.rl_game);
            down_progress = itemView.findViewById(R.id.down_progress);
        }

        public String getTag() {
            return this.tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public DownloadTask getTask() {
            return this.task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Maps the task status to the button label, then scales the progress bar to 0–10000; for
         * example, a fraction of 0.4567 sets the progress to 4567.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE: {
                    down_text.setText("下载");
                    break;
                }
                case Progress.PAUSE: {
                    down_text.setText("继续");
                    break;
                }
                case Progress.LOADING: {
                    down_text.setText("暂停");
                    break;
                }
                case Progress.WAITING: {
                    down_text.setText("等待");
                    break;
                }
                case Progress.ERROR: {
                    down_text.setText("继续");
                    break;
                }
                // Three outcomes for a finished task: an accepted installed file shows "打开", an
                // apk still at the install path plus its fileName shows "安装", and otherwise the
                // task is dropped and the list reloaded.
                case Progress.FINISH: {


                    // Uses the same ApkUtils.isAvailable test as the click handler, so the label
                    // matches what a click will do, which is to launch the package.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // The holder's task is set on every path that reaches refresh, so
                            // getTask() is available here; remove(true) also deletes the
                            // downloaded file, so the next click starts a fresh download.
                            getTask().remove(true);
                            // The list is reloaded after the layout that may be binding this row.
                            itemView.post(() -> updateData(type));
                        }

                    }

                    break;
                }
            }
            // The maximum is fixed at 10000 so that the fraction-based value below keeps
            // four-digit resolution.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));


        }
    }

    /**
     * The last filter given to updateData; the listener's onFinish and refresh's reload pass it
     * back so a reload keeps the same filter, and it starts at TYPE_ALL.
     */
    private int type;

    /**
     * 返回任务的Tag
     */
    private String createTag(DownloadTask task) {
        // The progress tag is the game id that the click handler passes to OkDownload.request,
        // which is how rows and tasks are matched.
        return task.progress.tag;
    }

    /**
     * 由游戏名生成下载文件名，去掉路径分隔符
     */
    private static String apkFileName(String gameName) {
        // String.valueOf turns a null name into "null", and separators and NUL become underscores,
        // so "A/B" gives "A_B.apk".
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_').replace('\0', '_') + ".apk";
    }


    /**
     * 取消所有任务的监听，解绑
     */
    public void unRegister() {
        // Each task is unregistered by its progress tag, which is the game id that every
        // ListDownloadListener here is built with.
        Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : map.values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The tasks restored for the current filter; onBindViewHolder scans it to find the task for
     * each row's game id.
     */
    private List<DownloadTask> taskList;

    /**
     * Restores tasks from the stored records for the chosen filter and rebinds every row; a value
     * outside the three constants keeps the old taskList but still notifies.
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
     * 下载监听，刷新对应条目的下载状态
     */
    private class ListDownloadListener extends DownloadListener {
        /**
         * The holder that was bound when the listener was made; the holder may later be recycled
         * for another game, so onProgress checks the tag first.
         */
        private TypeHolder holder;

        ListDownloadListener(Object tag, TypeHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // After a holder is rebound to another game, or to no task, its tag differs from this
            // listener's tag and the update is skipped.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only logged here; the button shows "继续" once a progress callback or a
            // click calls refresh with the ERROR status.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the task list so that the rebind shows the finished state, then hands the
            // file to the installer.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // attachToRoot is false because RecyclerView adds the row view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_week_top_game, parent, false);


        TypeHolder typeHolder = new TypeHolder(view);
        // 将view 传入ViewHolder
        return typeHolder;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        // A one-element array so the click listener can replace the task it captured; the
        // bind-time lookup and later clicks share this slot.
        final DownloadTask task[] = {null};

        final WeekTopBean.ListBean item = modelList.get(position);

        // The field is overwritten on each bind, and the discount switch near the end of this
        // method reads it.
        this.gameSpeciesType = item.getGame_species_type();

        holder.game_name.setText(item.getGame_name());


        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String intro_str = "";

        final String game_classify_type = item.getGame_classify_type();

        if (!StringUtil.isEmpty(item.getLabel())) {
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }


        //直接下载
        if ("direct".equals(item.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        //低价券
        if ("deduct".equals(item.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // Type 44 swaps the download button for the rl_xiazai view.
        if(gameSpeciesType==44){
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        } else {
            holder.down_btn.setVisibility(View.VISIBLE);
            holder.rl_xiazai.setVisibility(View.GONE);
        }



        // The first three positions get medal drawables with empty text, and later rows get a
        // white background with a 1-based number, so position 3 shows "4".
        if (position == 0) {
            holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_one_icon));
            holder.rank_tag_text.setText("");
        } else if (position == 1) {
            holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_two_icon));
            holder.rank_tag_text.setText("");
        } else if (position == 2) {
            holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_three_icon));
            holder.rank_tag_text.setText("");
        } else {
            holder.rank_tag_text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            String rank = (position + 1) + "";
            holder.rank_tag_text.setText(rank);
        }


        String game_desc = "";
        try {
        // Web games show only the category, while other games show the category and the Android
        // size, for example "RPG · 500M".
        if (item.getGame_species_type() == 3) {//网页游戏
            holder.game_intro.setText(game_classify_type);
        } else {
            intro_str = game_classify_type + " · " + item.getGame_size().getAndroid_size();
            holder.game_intro.setText(intro_str);
        }


            String intro = item.getIntroduction();
            // A non-empty introduction is shown alone; otherwise the welfare tags are built from
            // game_desc.
            if (!StringUtil.isEmpty(intro)) {
                holder.intro_text.setText(intro);
                holder.intro_text.setVisibility(View.VISIBLE);
                holder.welfare_parent.setVisibility(View.GONE);
            } else {
                holder.welfare_parent.setVisibility(View.VISIBLE);
                holder.intro_text.setVisibility(View.GONE);

                game_desc = item.getGame_desc();
                // A null description is treated as empty, and the description splits on a literal
                // '+', so "A+B+C" gives three tags.
                String[] game_descs = (game_desc == null ? "" : game_desc).split("\\+");

                // Two or more parts become plain coloured tags; a single part, including the one
                // part from an empty string, goes to the one-pill branch below.
                if (game_descs != null && game_descs.length > 1) {

                    // The container is cleared first so that a recycled holder does not pile up
                    // tags from earlier binds.
                    holder.welfare_parent.removeAllViews();

                    for (int i = 0; i < game_descs.length; i++) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                                DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        // dip2px returns pixels, so the size is given in the PX unit to avoid
                        // scaling it twice.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(game_descs[i]);

                        // The first three tags get fixed colours in order and any fourth or later
                        // tag gets color_10.
                        if (i == 0) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        } else if (i == 1) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        } else if (i == 2) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        } else {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                        }
                        holder.welfare_parent.addView(textView);
                    }
                } else {
                    // An empty description adds no view.
                    if (!StringUtil.isEmpty(game_desc)) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(game_desc);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        // Alpha 40 of 255 tints the pill background lightly.
                        textView.getBackground().setAlpha(40);

                        holder.welfare_parent.removeAllViews();
                        holder.welfare_parent.addView(textView);
                    }
                }



            }
        } catch (Exception e) {
        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.color.white);


        // Web games get no download binding: the button opens the H5 page for a logged-in user and
        // the login screen otherwise.
        if (item.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {

                        H5GameWebActivity.startAction(mContext, item.getGama_url().getAndroid_url(), item.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });

        } else {

        try {


            String dtag = "";

            // A linear scan for the first task whose tag equals this game's id; if none matches,
            // dtag stays "" and task[0] stays null.
            if (taskList.size() > 0) {

                for (int i=0;i<taskList.size();i++) {
                    DownloadTask dtask=taskList.get(i);
                    String xtag=createTag(dtask);

                    if (xtag.equals(item.getGame_id())) {
                        task[0]=dtask;
                        dtag = xtag;
                        break;
                    } else {
                        task[0] = null;
                    }
                }
            }
                if (dtag.equals(item.getGame_id())) {
                    ListDownloadListener listener = new ListDownloadListener(dtag, holder);
                    // The listener's tag is the game id, and the same id becomes the holder tag on
                    // the next line, so this listener's onProgress passes its check.
                    task[0].register(listener).register(new LogDownloadListener());
                    holder.setTag(dtag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // With no task, clearing the tag makes callbacks from listeners of the
                    // holder's previous game fail their tag check.
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }




            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {


                    // The cap applies only to games with no stored download record: with three or
                    // more downloads running, a new game is refused, while existing tasks can
                    // still resume.
                    List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                    if (DownloadManager.getInstance().get(item.getGame_id()) == null) {

                        if (downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // An analytics event with the user profile fields from Constants is sent on
                    // every click that passes the cap, including pause clicks.
                    Map<String, Object> map = new HashMap<>();
                    map.put("gameName", item.getGame_name());
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", item.getGame_species_type() + "");
                    map.put("game_classify_names", item.getGame_classify_type());
                    MobclickAgent.onEventObject(mContext, "GameListDownload", map);


                    // A task is created only on the first click: it is keyed by the game id, saves
                    // a record with the name and thumbnail as extras, and names the file after the
                    // game.
                    if (task[0] == null) {
                        PostRequest request = OkGo.<File>post(item.getGama_url().getAndroid_url())
                                .headers("1", "1")
                                .params("1", "1");
                        // The tag is set before the listener is registered so that the first
                        // progress callback matches this holder.
                        holder.setTag(item.getGame_id());

                        task[0] = OkDownload.request(item.getGame_id(), request)
                                .extra1(item.getGame_name())
                                .extra2(item.getGame_image().getThumb())
                                .save()
                                .fileName(apkFileName(item.getGame_name()))
                                .register(new ListDownloadListener(item.getGame_id(), holder))
                                .register(new LogDownloadListener());
                        holder.setTask(task[0]);
                    }

                    // PAUSE, NONE and ERROR start the task and LOADING pauses it; FINISH opens,
                    // installs or restarts it, following the same checks as refresh, and WAITING
                    // does nothing.
                    switch (task[0].progress.status) {
                        case Progress.PAUSE:
                            task[0].start();
                            break;
                        case Progress.NONE:
                            task[0].start();
                            break;
                        case Progress.FINISH:
                            if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                            } else {
                                if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {

                                    File file = new File(task[0].progress.filePath);
                                    ApkUtils.installApk(mContext, file);
                                } else {
                                    task[0].start();
                                }

                            }
                            break;
                        case Progress.ERROR:
                            task[0].start();
                            break;
                        case Progress.LOADING:
                            task[0].pause();
                            break;
                    }

                    // Refreshing right away updates the label without waiting for the next
                    // listener callback.
                    holder.refresh(task[0].progress);

                }
            });
        }catch (Exception e){}
        }



        // Types 2 and 3 show a discount tag unless the discount is exactly 1.0; type 1 hides it,
        // and other types leave dis_tag as it was. For example, 0.85 times 10 gives 8.5 before
        // StringUtil.getSingleDouble2 formats it and the yyzhe suffix is added.
        switch (gameSpeciesType) {
            case 2:
                if (item.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (item.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }

                break;
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);

                break;
        }

        // Taps on the game area open the detail screen, separate from the download button's own
        // handler.
        holder.rl_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, item.getGame_id(), item.getGame_name());
            }
        });

    }



}

/*
 * Binds a list of games to rows and ties each row's button to a download task, an H5 game launch,
 * or an installed app. getView picks one of two layouts by game species and fills in the name,
 * category and size, the introduction or welfare tags, a rank badge, a discount tag and an
 * open-server grid. It then looks up a saved download task whose tag equals the game id. Download
 * rows register a ListDownloadListener that repaints the bound Holder as progress arrives, and the
 * button click starts, pauses, installs or opens the game according to the task's status. The
 * filter type given to updateData is shared state: it chooses which stored tasks are restored, and
 * listeners call updateData again with it when a download finishes or a finished file has
 * vanished.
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
import com.cyberia.game.bean.GameInfo;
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

public class GameAdapter extends BaseAdapter {

    /**
     * Download tasks restored from the download database for the current filter. getView scans
     * this list to attach a row to an existing task, so updateData must have run before rows for
     * downloadable games are bound.
     */
    private List<com.lzy.okserver.download.DownloadTask> taskList;
    /**
     * Filter values for updateData: all stored tasks, finished ones, or those still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Last filter passed to updateData, reused whenever a listener reloads the task list.
     */
    private int type;

    /**
     * Rebuilds taskList from the download database for the chosen filter and redraws. A value
     * other than the three TYPE constants leaves taskList unchanged, but it is still recorded and
     * the list still redraws.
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

    boolean newRecommend = false;
    /**
     * When true, the first 50 positions show a rank badge.
     */
    boolean rank = false;
    /**
     * Set through addData. The value 44 hides the download button and shows rl_xiazai in every row
     * bound afterwards.
     */
    int listMode = 0;

    public GameAdapter(Context context, boolean newRecommend) {
        super(context);
    }

    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }


    public void setRank(boolean rank) {
        this.rank = rank;
    }

    public GameAdapter(Context context) {
        super(context);

    }

    /**
     * Callback for taps on a row's top area; it receives the game id and name.
     */
    public interface setOnItemClickListener {

        void onItemClick(String id, String title);
    }

    /**
     * Stays null until set. getView wires the row click only when a listener exists, so it must be
     * set before rows are bound.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Games shown, one per row. Position in this list is both the row position and the item id.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    /**
     * Replaces the contents: clearData empties the base data and modelList, then the new list is
     * appended.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so earlier rows keep their positions when further pages load.
     */
    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Works like addData but also records listMode, which affects every row bound afterwards, not
     * only the new ones.
     */
    public void addData(List<GameInfo.GameListBean> list, int listMode) {
        modelList.addAll(list);
        this.listMode = listMode;
        notifyDataSetChanged();
    }

    /**
     * Clears the base adapter's data as well as modelList so the two stay in step.
     */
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

    /**
     * Two layouts, discount games and everything else. This count must cover every value
     * getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Species 2 (discount) maps to view type 1 and item_dis_game; all other species map to 0
        // and item_game. A recycled view therefore always has the layout its Holder was bound for.
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //使用一个数组，这样存储的都指向同一个task
        final com.lzy.okserver.download.DownloadTask[] taskRef = new DownloadTask[1];

        final GameInfo.GameListBean item = modelList.get(position);

        /** 接口返回游戏类型，动态样式
         * 游戏种类（1一般游戏/热门推荐） 2折扣游戏  3.H5游戏
         */
        int game_species_type = item.getGame_species_type();

        Holder holder;
        // New views get a Holder cached in the view tag, and recycled views reuse it. Any value
        // set below stays from the previous game unless this bind overwrites it.
        if (convertView == null) {
            holder = new Holder();
            //折扣游戏
            if (game_species_type == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                // 一般游戏
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.game_name.setText(item.getGame_name());

        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String game_classify_type = item.getGame_classify_type();
        if (!StringUtil.isEmpty(item.getLabel()) && newRecommend) {
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        //折扣标签
        if ("direct".equals(item.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(item.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }
        // Only mode 44 changes these two views; other modes leave them as the layout or an earlier
        // bind set them.
        if (listMode == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(item.getGame_id(), item.getGame_name());
                }
            });
        }

        //游戏分类与大小
        if (item.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_type);
        } else {
            holder.game_intro.setText(game_classify_type + " · " + item.getGama_size().getAndroid_size());
        }
        // 游戏简介
        String introduction = item.getIntroduction();
        // A non-empty introduction replaces the welfare tags; otherwise tags built from game_desc
        // are shown.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            //游戏福利
            String game_desc = item.getGame_desc();
            // game_desc is split on "+" into separate tags. A null value is treated as "", whose
            // split yields a single empty element; that case falls to the single-tag branch, which
            // skips it as empty.
            String[] data = (game_desc == null ? "" : game_desc).split("\\+");

            if (data != null && data.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int i = 0, length = data.length; i < length; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(data[i]);
                    if (i == 0) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    // 添加
                    holder.welfare_parent.addView(tv);
                }
            } else {
                // A desc without "+" becomes one padded tag on the text_yuan_lv background. Its
                // alpha of 40 out of 255 makes that background faint.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(game_desc);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(tv);
                }
            }

        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.color.white);

        // H5 games have no download. The button label becomes yybegin, and a click opens the web
        // game for a logged-in user or the login screen otherwise.
        if (item.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, item.getGama_url().getAndroid_url(),item.getGame_id(),item.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }
            });
        } else {
            //下载相关
            try {
                String gameId1 = "";
                String s;
                // Finds the stored task whose tag equals this game's id. taskRef[0] ends up as
                // that task or null, and gameId1 stays "" when nothing matches.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        com.lzy.okserver.download.DownloadTask task = taskList.get(i);
                        s = createTag(task);
                        if (s.equals(item.getGame_id())) {
                            gameId1 = s;
                            taskRef[0] = task;
                            break;
                        } else {
                            taskRef[0] = null;

                        }
                    }
                }
                // A matching task gets a listener keyed by the game id, so onProgress can tell
                // whether this Holder still shows that game. The Holder is then painted from the
                // task's current progress.
                if (gameId1.equals(item.getGame_id())) {
                    taskRef[0].register(new ListDownloadListener(gameId1, holder))
                            .register(new LogDownloadListener());
                    holder.setTag(gameId1);
                    holder.setTask(taskRef[0]);
                    holder.refresh(taskRef[0].progress);
                } else {
                    // With no task, the Holder's tag is cleared so listeners of tasks bound
                    // earlier to this recycled view stop repainting it. The button then reads 下载
                    // with an empty progress bar.
                    holder.setTag(null);
                    holder.setTask(null);
                    //文字显示
                    holder.down_text.setText("下载");
                    // 恢复时，进度
                    holder.down_progress.setProgress(0);
                }
                Holder currentHolder = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        // 如果下载中的任务不少于3，并且当前对象为空 不执行下载操作
                        if (DownloadManager.getInstance().get(item.getGame_id()) == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        } else {
                            //友盟统计游戏下载
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", item.getGame_name());
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(item.getGame_species_type()));
                            map.put("game_classify_names", item.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                            // taskRef == null 需要去请求下载地址
                            if (taskRef[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(item.getGama_url().getAndroid_url())//
                                        .headers("1", "1")//
                                        .params("1", "1");
                                // The Holder tag must equal the listener tag before progress
                                // arrives, or onProgress ignores updates for this row.
                                currentHolder.setTag(item.getGame_id());
                                taskRef[0] = OkDownload.request(item.getGame_id(), request)//
                                        .extra1(item.getGame_name())
                                        .extra2(item.getGame_image().getThumb())
                                        .save()
                                        .fileName(item.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(item.getGame_id(), currentHolder))
                                        .register(new LogDownloadListener());
                            }

                            currentHolder.setTask(taskRef[0]);
                            // The button acts as a toggle by status: NONE, ERROR and PAUSE start,
                            // LOADING pauses, and FINISH opens or installs. WAITING matches no
                            // case, so the click changes nothing.
                            int status = taskRef[0].progress.status;
                            switch (status) {
                                case Progress.NONE:
                                case Progress.ERROR:
                                    taskRef[0].start();
                                    break;
                                case Progress.PAUSE:
                                    taskRef[0].start();
                                    break;
                                case Progress.LOADING:
                                    taskRef[0].pause();
                                    break;
                                case Progress.FINISH:
                                    // If the APK of a finished download is already installed, the
                                    // app is launched by package name. Otherwise the APK is
                                    // installed if its file is still under the install path, or
                                    // downloaded again if it is missing.
                                    if (ApkUtils.isAvailable(mContext, new File(taskRef[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext,
                                                taskRef[0].progress.filePath), taskRef[0].progress.filePath);
                                    } else {
                                        boolean fileIsExists = FileUtil.fileIsExists(Configuration.getInstallGamePath() + taskRef[0].progress.fileName);
                                        if (fileIsExists) {
                                            File file = new File(taskRef[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            //文件丢失，重新下载
                                            taskRef[0].start();
                                        }
                                    }
                                    break;
                            }

                            // Repaints at once so the label follows the click before the next
                            // listener callback.
                            currentHolder.refresh(taskRef[0].progress);


                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        // Rank badges appear only on the first 50 rows and number from 4, so position 0 reads
        // "NO.4". The span from index 2 colours ".4" grey and leaves "NO" in the view's own
        // colour.
        if (rank && position < 50) {
            String s = "NO." + (position + 4);
            SpannableString msp = new SpannableString(s);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(msp);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        int gameType = item.getGame_species_type();
        // Plain games (species 1) never show a discount tag. Discount and H5 games hide it when
        // the discount equals 1; otherwise they show the discount times ten, formatted by
        // getSingleDouble2 and followed by 折 or the yyzhe string.
        switch (gameType) {
            case 1:
                //普通游戏
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                //折扣游戏
                if (item.getDiscount() == 1) {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                } else {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + item.getDiscount() * 10) + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //H5游戏
                if (item.getDiscount() == 1) {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                } else {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + item.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }
        //开服信息
        List<GameInfo.KaifuListBean> kaifu_list = item.getKaifu_list();
        // A fresh GameKfAdapter is built on every bind for the open-server entries. The grid is
        // hidden when the list is null or empty.
        if (kaifu_list != null && kaifu_list.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter adapter = new GameKfAdapter(mContext);
            adapter.addAllData(kaifu_list);
            holder.kfGridView.setAdapter(adapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 以下是对DownloadTask的方法逻辑的一个封装
     */

    private class ListDownloadListener extends DownloadListener {

        /**
         * The Holder this listener repaints. It may later be rebound to another game, which is why
         * onProgress checks the tag.
         */
        private Holder holder;

        /**
         * The tag passed to super identifies this listener. unRegister removes listeners by the
         * task's tag, which is the game id passed here.
         */
        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // 进度  和状态
            //解决错位问题
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row label follows the ERROR status on the next refresh.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads tasks for the current filter so filtered lists reflect the finished task,
            // then starts installing the file.
            updateData(type);
            // 启动安装
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * A task's tag is the game id it was created with in getView, which is how tasks are linked
     * back to games.
     */
    private String createTag(com.lzy.okserver.download.DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Per-row view cache that also holds the game id (tag) and task currently bound, so listeners
     * and clicks act on the right game.
     */
    class Holder {
        /**
         * Game id of the task bound to this row, or null when none is bound.
         * ListDownloadListener.onProgress compares against it.
         */
        private String tag;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private RelativeLayout down_btn, rl_xiazai;
        private com.lzy.okserver.download.DownloadTask task;
        private ImageView game_icon;
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView down_text;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;

        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;
        private TextView tv_ssc, tv_djj;


        public String getTag() {
            return tag;
        }

        public com.lzy.okserver.download.DownloadTask getTask() {
            return task;
        }

        /**
         * Looks up each child view once per inflated layout. An id absent from a layout leaves its
         * field null.
         */
        void bindViews(View convertView) {
            tv_ssc = (TextView) convertView.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            label_text = (TextView) convertView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = (View) convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            game_comment_num = (TextView) convertView.findViewById(R.id.game_comment_num);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) convertView.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) convertView.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            intro_text = (TextView) convertView.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) convertView.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) convertView.findViewById(R.id.kaifu_grid);
            down_btn = (RelativeLayout) convertView.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) convertView.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) convertView.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) convertView.findViewById(R.id.load_progress);
        }

        /**
         * Maps the download status to the button label and the fraction to the progress bar.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.FINISH:
                    // Finished downloads read "打开" if the APK is installed, or "安装" if the file is
                    // still under the install path. If neither holds, the task and its file are
                    // removed and the list is reloaded so the game can be downloaded again.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        boolean fileIsExists = FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName);
                        if (fileIsExists) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }

                    }
                    break;
                // 发生错误
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
            }
            // The progress bar uses a 0–10000 scale: a fraction of 0.4567 becomes 4567, giving
            // steps of 0.01 percent.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(com.lzy.okserver.download.DownloadTask task) {
            this.task = task;
        }
    }

    /**
     * Detaches listeners from every task OkDownload holds, using each task's tag, which is also
     * the tag of the row listeners created here. Once detached, running tasks no longer repaint
     * this adapter's rows.
     */
    public void unRegister() {
        //注销所有任务的监听
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Removes the row from both the base data and modelList so positions stay aligned.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}

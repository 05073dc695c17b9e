package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

public class GameSAdapter extends BaseAdapter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private int type;
    private List<DownloadTask> taskList;
    boolean rank = false;
    int listType = 0;

    public void setNewRecommend(boolean newRecommend) {

    }

    public void setRank(boolean rank) {
        this.rank = rank;
    }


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
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    public void unRegister() {
        //注意这里只做了解除注册的操作，不会中断下载
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    private static String apkFileName(String gameName) {
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_').replace('\u0000', '_');
        return name + ".apk";
    }

    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public GameSAdapter(Context context) {
        super(context);
    }

    public GameSAdapter(Context context, boolean rank) {
        super(context);
    }

    public void addAllData(List<GameInfo.GameListBean> itemList) {
        clearData();
        modelList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> itemList) {
        modelList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> itemList, int listType) {
        modelList.addAll(itemList);
        this.listType = listType;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DownloadTask[] task = {null};
        final Holder holder;
        View gridView = null;
        final GameInfo.GameListBean game = modelList.get(position);

        int game_species_type = game.getGame_species_type();//1普通2折扣3H5

        if (convertView == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                gridView = layoutInflater.inflate(R.layout.item_dis_games, null);
            } else {
                gridView = layoutInflater.inflate(R.layout.item_games, null);
            }
            holder.bindViews(gridView);
            gridView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            gridView = convertView;
        }
        holder.game_name.setText(game.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources()
                .getColor(R.color.color_8));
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
        if (listType == 44) {
            holder.rl_xiazai.setVisibility(View.VISIBLE);

        }

        holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                map.put("game_classify_names", game.getGame_classify_type());
                map.put("gameName", game.getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickGameInTheList", map);

                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });


        if (StringUtil.isEmpty(game.getGame_download_num())) {
            holder.game_intro.setText(game_classify_type);
        } else {
            holder.game_intro.setText(game.getGame_download_num() + mContext.getString(R.string.yycxzd)
                    + game_classify_type);

        }
        if (game.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_type);

        } else {
            holder.game_intro.setText(game_classify_type+" · "+game.getGama_size().getAndroid_size());
        }

        String introduction = game.getIntroduction();
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            //游戏福利标签
            String game_desc = game.getGame_desc();
            String[] splitDesc = (game_desc == null ? "" : game_desc).split("\\+");
            if (splitDesc != null && splitDesc.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int i = 0, j = splitDesc.length; i < j; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(splitDesc[i]);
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
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView);

                }
            }
        }


        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, game
                .getGame_image().getThumb(), R.color.white);


        if (game.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_progress.setProgress(0);
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(),
                                game.getGame_id(),game.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            try {
                String tag = "";
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        tag = createTag(task[0]);

                        if (tag.equals(game.getGame_id())) {
                            task[0] = task[0];
                            break;
                        }
                        task[0] = null;
                    }
                }


                if (tag.equals(game.getGame_id())) {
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
                final Holder holderRef = holder;

                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(game.getGame_id()) == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                        map.put("game_classify_names", game.getGame_classify_type());
                        map.put("gameName", game.getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);

                        if (task[0] == null) {
                            PostRequest<File> request = OkGo.<File>post(game.getGama_url().getAndroid_url())//
                                    .headers("1", "1")//
                                    .params("1", "1");
                            holderRef.setTag(game.getGame_id());

                            task[0] = OkDownload.request(game.getGame_id(), request)//
                                    .extra1(game.getGame_name())
                                    .extra2(game.getGame_image().getThumb())
                                    .save()
                                    .fileName(apkFileName(game.getGame_name()))
                                    .register(new ListDownloadListener(game.getGame_id(), holderRef))
                                    .register(new LogDownloadListener());
                            holderRef.setTask(task[0]);
                        }
                        switch (task[0].progress.status) {
                            case Progress.PAUSE:
                                task[0].start();
                                break;
                            case Progress.NONE:
                                task[0].start();
                                break;
                            case Progress.ERROR:
                                task[0].start();
                                break;
                            case Progress.WAITING:
                                break;
                            case Progress.LOADING:
                                task[0].pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext,
                                            task[0].progress.filePath), task[0].progress.filePath);
                                } else {
                                    boolean fileIsExists = FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName);
                                    if (fileIsExists) {
                                        File file = new File(task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, file);
                                    } else {
                                        task[0].start();
                                    }
                                }
                                /*
                                 * 如果文件被删除了, 重新下载
                                 */
                                break;
                        }
                        holderRef.refresh(task[0].progress);
                    }
                });
            } catch (Exception e) {

            }
        }
        if (!rank) {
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
                String string = String.valueOf(position + 1);
                if (!TextUtils.isEmpty(string)) {
                    int i = Integer.parseInt(string);
                    if (i > 99) {
                        holder.rank_tag_text.setTextSize(10);
                    }
                }
                holder.rank_tag_text.setText(string);

            }

        } else {

            String string = String.valueOf(position + 4);
            if (!TextUtils.isEmpty(string)) {
                int i = Integer.parseInt(string);
                if (i > 99) {
                    holder.rank_tag_text.setTextSize(10);
                }
            }
            SpannableString spannableString = new SpannableString(string);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF999999"));
            spannableString.setSpan(colorSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setText(spannableString);
        }

        int game_species_type1 = game.getGame_species_type();
        switch (game_species_type1) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (game.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (game.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;

        }


        List<GameInfo.KaifuListBean> kaifu_list = game.getKaifu_list();
        if(kaifu_list != null && kaifu_list.size() > 0){
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter gameKfAdapter = new GameKfAdapter(mContext);
            gameKfAdapter.addAllData(kaifu_list);
            holder.kfGridView.setAdapter(gameKfAdapter);
        }else {
            holder.kfGridView.setVisibility(View.GONE);
        }

        return gridView;
    }

    class Holder {
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private ImageView game_icon;
        private TextView down_text;
        private TextView game_intro;
        private TextView game_comment_num;

        private TextView dis_tag;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout game_top_parent;
        private RelativeLayout down_btn;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView intro_text;
        private TextView tv_ssc;
        private TextView tv_ssc1;
        private TextView tv_djj;
        private MyGridView kfGridView;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private String tag;
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.FINISH:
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
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        void bindViews(View view) {
            tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
            tv_ssc1 = (TextView) view.findViewById(R.id.tv_ssc1);
            tv_djj = (TextView) view.findViewById(R.id.tv_djj);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            rank_tag_text = (TextView) view.findViewById(R.id.rank_tag_text);
            divider_view = view.findViewById(R.id.divider_view);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_comment_num = (TextView) view.findViewById(R.id.game_comment_num);
            down_text = (TextView) view.findViewById(R.id.down_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) view.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) view.findViewById(R.id.banner_view);
            banner_game_content = (TextView) view.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) view.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) view.findViewById(R.id.kaifu_grid);

            rl_xiazai = (RelativeLayout) view.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) view.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) view.findViewById(R.id.load_progress);
        }
    }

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
}

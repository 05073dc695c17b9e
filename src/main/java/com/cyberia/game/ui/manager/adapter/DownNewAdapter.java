/*
 * Lists OkDownload download tasks, filtered by type into all, finished or unfinished, and binds
 * each task to a recycled row. updateData fills taskList from the download database and must run
 * before the list view asks for rows, since the list starts unset. Each bind registers a
 * ListDownloadListener tagged with the type and the task tag, so progress callbacks redraw that
 * row's Holder; refresh turns a Progress into texts and a progress bar. The row button starts,
 * pauses, opens or installs depending on status, and the checkbox toggles a selection marker in
 * extra3. Delete asks for confirmation, then removes the task, reloads and notifies the outer
 * listener.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.DownloadInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class DownNewAdapter extends BaseAdapter {
    /**
     * Stays null until updateData runs, so every method that reads it needs that call first.
     */
    private List<DownloadTask> taskList;
    /**
     * Starts at 1, so checkboxes follow each task's marker until addbiaoshi changes it.
     */
    int defaultCheck = 1;
    /**
     * False by default, so checkboxes are shown until addflag or addAllData hides them.
     */
    boolean hideCheckbox;
    /**
     * The filter in use. It defaults to TYPE_ALL and is part of every listener tag.
     */
    private int type;
    private NumberFormat numberFormat;

    private setOnItemClickListener mOnItemClickListener = null;//点击监听

    /**
     * 所有任务
     */
    public final static int TYPE_ALL = 0;
    /**
     * 完成
     */
    public final static int TYPE_FINISH = 1;
    /**
     * 等待 下载中 暂停 失败
     */
    public final static int TYPE_ING = 2;

    public DownNewAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * For example, type 2 with progress tag "a" gives "2_a", so the same task gets a separate tag
     * in each filtered view.
     */
    private String createTag(DownloadTask downloadTask) {
        return type + "_" + downloadTask.progress.tag;
    }

    /**
     * Empties the list and sets checkbox visibility; no tasks are loaded here.
     */
    public void addAllData(boolean b) {
        clearData();
        hideCheckbox = b;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addTask(DownloadTask task) {
        // Appends to the list that updateData loaded, so updateData must have run first.
        taskList.add(task);
        notifyDataSetChanged();
    }

    /**
     * Showing the checkboxes (false) starts a selection: every task's marker is reset to "1".
     */
    public void addflag(boolean flag) {
        hideCheckbox = flag;
        if (!flag) {
            for (DownloadTask task : taskList) {
                task.extra3("1");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 0 draws every checkbox as selected and 1 draws each as its task's extra3 marker says; any
     * other value leaves each checkbox as it is. The markers themselves do not change.
     */
    public void addbiaoshi(int biaoshi) {
        defaultCheck = biaoshi;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        // Clears the current list in place; rows come back only through updateData or addTask.
        taskList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_down, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final DownloadTask task = taskList.get(position);
        String tag = createTag(task);
        //绑定ListView和Listener的关系
        ListDownloadListener listDownloadListener = new ListDownloadListener(tag, holder, task);
        task.register(listDownloadListener).register(new LogDownloadListener());//注册监听时，携带上标识
        // The holder keeps the tag from its latest bind, which onProgress checks against.
        holder.setTag(tag);
        holder.setTask(task);

        //holder.refresh内部根据progress的状态来更新显示，如果只有进度信息，可以通过task.progress获得
        holder.refresh(task.progress, task);

        //获取携带的参数：图标和名称
        final Progress progress = task.progress;

        DownloadInfo downloadInfo = new DownloadInfo();

        // The extras must hold Strings; the casts throw ClassCastException otherwise.
        if (progress.extra2 != null) {
            downloadInfo.setGame_icon((String) progress.extra2);
        }
        if (progress.extra1 != null) {
            downloadInfo.setGame_name((String) progress.extra1);
        }
        // Tapping the checkbox toggles the task's selection marker between "1" and "2"; a bind
        // keeps it, so a row that is bound again stays selected.
        final DownloadInfo info = downloadInfo;
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, info.getGame_icon(), R.color.white);
        // A task with no stored name shows an empty title.
        holder.game_name.setText(info.getGame_name() != null ? info.getGame_name() : "");

        if (!hideCheckbox) {
            holder.rl_checkbox_img.setVisibility(View.VISIBLE);
            final Holder checkHolder = holder;
            holder.rl_checkbox_img.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (checkHolder.checkbox_img.isSelected()) {
                        checkHolder.checkbox_img.setSelected(false);
                        task.extra3("1");
                    } else {
                        checkHolder.checkbox_img.setSelected(true);
                        task.extra3("2");
                    }
                }
            });
        } else {
            // Hidden checkboxes are cleared, though the defaultCheck step below may select one
            // again inside the hidden container.
            holder.rl_checkbox_img.setVisibility(View.GONE);
            holder.checkbox_img.setSelected(false);
        }


        // Runs after the visibility step and overrides it. With 0 every box is selected; with 1
        // each box mirrors its marker, so extra3 "2" is selected and "1" or null is not.
        if (defaultCheck == 0) {
            holder.checkbox_img.setSelected(true);
        } else if (defaultCheck == 1) {
            holder.checkbox_img.setSelected("2".equals(task.progress.extra3));
        }


        final Holder downHolder = holder;
        holder.down_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                final Progress progress = task.progress;
                // NONE, PAUSE and ERROR start the task, LOADING pauses it, and FINISH opens or
                // installs. WAITING does nothing here except the refresh below.
                switch (progress.status) {
                    case Progress.NONE:
                        task.start();
                        break;
                    case Progress.PAUSE:
                        task.start();
                        break;
                    case Progress.LOADING:
                        task.pause();
                        break;
                    case Progress.ERROR:
                        task.start();
                        break;
                    case Progress.FINISH:
                        // An installed package is launched by name. Otherwise a file found in the
                        // install folder is installed, and if none is found a toast asks for a new
                        // download.
                        if (ApkUtils.isAvailable(mContext, new File(task.progress.filePath))) {
                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task.progress.filePath), task.progress.filePath);
                        } else {
                            if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                File saveFile = new File(task.progress.filePath);
                                ApkUtils.installApk(mContext, saveFile);
                            } else {
                                Toast.makeText(mContext, "文件不存在，请重新下载", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
                // Redraws at once, so the button text follows the tap without waiting for a
                // progress callback.
                downHolder.refresh(progress, task);
            }
        });

        holder.delete_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showDialogWithCancelView(mContext, mContext.getString(R.string.yyscrw), mContext.getString(R.string.yycancle), mContext.getString(R.string.yysure), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // remove(true) drops the task along with its downloaded file; the list is
                        // then reloaded for the current type.
                        task.remove(true);
                        updateData(type);
                        // The outer listener must have been set through setOnItemClickLitener,
                        // since it is called without a null check.
                        mOnItemClickListener.onItemClick();//通知外部刷新数据
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Each call builds a new list from the download database and replaces the previous one,
     * dropping any tasks added through addTask. A new type first drops the listeners registered
     * under the old one, as their tags carry the old type.
     */
    public void updateData(int type) {
        if (this.type != type) {
            unRegister();
        }
        this.type = type;
        // A type other than the three constants keeps the previous list but still records the
        // type.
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
     * Takes the task out of this list only; the download itself is left as it is.
     */
    public void removeTask(DownloadTask task) {
        taskList.remove(task);
        notifyDataSetChanged();
    }

    /**
     * Builds tags with the current type, so it finds only listeners registered under that type.
     * This is why updateData calls it before changing type.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    class Holder {
        private ImageView game_icon, delete_img, checkbox_img;
        private TextView game_name, game_status, game_intro, down_bar;
        private ProgressBar down_progress, load_progress;
        private RelativeLayout rl_checkbox_img;
        private String tag;
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Called from binding, from taps and from progress callbacks. In FINISH with no file it
         * deletes the task and reloads the list after the layout that may be binding this row;
         * refresh is therefore not read-only.
         */
        public void refresh(Progress progress, DownloadTask task) {
            String currentSize = StringUtil.formatFileSize(progress.currentSize);
            String totalSize = StringUtil.formatFileSize(progress.totalSize);
            game_intro.setText(currentSize + "/" + totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    game_status.setText("停止");
                    down_bar.setText("下载");
                    break;
                case Progress.PAUSE:
                    game_status.setText("已暂停");
                    down_bar.setText("继续");
                    break;
                // ERROR sets only the button text and leaves game_status as the previous bind or
                // callback set it.
                case Progress.ERROR:
                    down_bar.setText("继续");
                    break;
                case Progress.WAITING:
                    game_status.setText("等待中");
                    down_bar.setText("等待");
                    break;
                case Progress.LOADING:
                    String speed = StringUtil.formatFileSize(progress.speed);
                    game_status.setText(String.format("%s/s", speed));
                    down_bar.setText("暂停");
                    break;
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        game_intro.setText("下载完成");
                        down_bar.setText("打开");
                        game_status.setText("可打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            game_intro.setText("下载完成");
                            down_bar.setText("安装");
                            game_status.setText("可安装");
                        } else {
                            down_bar.setText("下载");
                            game_status.setText("重新下载");
                            // A finished task whose file is gone is removed on the spot, so this
                            // row drops out of the reloaded list.
                            task.remove(true);
                            down_bar.post(() -> updateData(type));
                        }
                    }
                    break;
            }
            // A scale of 10000 keeps two decimals of percent: fraction 0.4567 gives progress 4567
            // of 10000.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        void initView(View v) {
            game_name = (TextView) v.findViewById(R.id.game_name);
            game_status = (TextView) v.findViewById(R.id.game_status);
            game_intro = (TextView) v.findViewById(R.id.game_intro);
            game_icon = (ImageView) v.findViewById(R.id.game_icon);
            down_bar = (TextView) v.findViewById(R.id.down_bar);
            rl_checkbox_img = (RelativeLayout) v.findViewById(R.id.rl_checkbox_img);
            down_progress = (ProgressBar) v.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) v.findViewById(R.id.load_progress);
            delete_img = (ImageView) v.findViewById(R.id.delete_img);
            checkbox_img = (ImageView) v.findViewById(R.id.checkbox_img);
        }
    }


    //自定义Listener,并携带上Holder，每个回调中都更新Holder中的数据，就不用去查找当前的位置了
    private class ListDownloadListener extends DownloadListener {
        /**
         * The holder this listener was made for, redrawn on progress together with the task below.
         */
        private Holder holder;
        private DownloadTask task;

        ListDownloadListener(Object tag, Holder holder, DownloadTask task) {
            super(tag);
            this.holder = holder;
            this.task = task;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Tags are compared with ==, and each createTag call builds a new String. So only the
            // listener from the holder's latest bind passes this check, even when the task is the
            // same.
            if (tag == holder.getTag()) {
                holder.refresh(progress, task);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors only print the stack trace; the row is not redrawn here.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloading moves the finished task between the filtered lists; the file is then
            // handed to the installer.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Must be called before any delete is confirmed.
     */
    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 创建监听接口对象，来监听点击事件
     */
    public interface setOnItemClickListener {
        void onItemClick();
    }
}

/*
 * Lists games from SelectGamePresenter in a ListView, filtered by the trimmed text of the search
 * box, and returns the tapped row as the activity result. initView builds the adapter and one
 * Pagination object that every search reuses, then starts the first, unfiltered search. The
 * presenter answers through getSelectGameSuccess, which replaces the list, or getSelectGameFail,
 * which keeps it; both then toggle the no-data view from the adapter's count.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.ui.manager.adapter.SelectGameAdapter;
import com.cyberia.game.ui.manager.contract.SelectGameContract;
import com.cyberia.game.ui.manager.presenter.SelectGamePresenter;

/**
 * Picks the game of a report: searches the games by name and returns the tapped one to the
 * caller under "SelectGameInfo".
 */
public class SelectGameActivity extends BaseActivity<SelectGamePresenter> implements SelectGameContract.View, AdapterView.OnItemClickListener {
    EditText searchEdit;
    ListView gameListView;
    View noDataView;
    SelectGameAdapter adapter;
    Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_game;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.detail_select_game_title));
        searchEdit = findViewById(R.id.ed_search);
        gameListView = findViewById(R.id.game_listview);
        noDataView = findViewById(R.id.no_data_view);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        adapter = new SelectGameAdapter(mContext);
        gameListView.setAdapter(adapter);
        gameListView.setOnItemClickListener(this);
        // Created once and never changed here, so every search, including the first one below with
        // an empty query, sends the same pagination.
        pagination = new Pagination(1, 100);
        loadData();
    }

    private void loadData() {
        // Trimmed, so a query of spaces only is sent as an empty string.
        mPresenter.getSelectGame(pagination, searchEdit.getText().toString().trim());
    }

    @Override
    public void getSelectGameSuccess(SelectGameInfo info) {
        // Clearing before adding makes each reply replace the list; a null info or null game list
        // leaves it empty and shows the no-data view.
        adapter.clearData();
        if (info != null && info.getGame_list() != null) {
            adapter.addAllData(info.getGame_list());
        }
        noDataView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getSelectGameFail() {
        // On failure the previous results stay, and the no-data view appears only if there were
        // none.
        noDataView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The cast assumes the adapter's items are SelectGameInfo.ListBean, and putExtra requires
        // that type to be Serializable or Parcelable; the caller finds it in the result Intent
        // under this key.
        intent.putExtra("SelectGameInfo", (SelectGameInfo.ListBean) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Binds each view field of a ChampionView by looking up its id under a source view and casting it
 * to the field's type, and nulls those fields again on unbind. All lookups happen in the
 * constructor, and unbind can succeed only once per instance because it clears target.
 */
package com.cyberia.game.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ChampionView_ViewBinding implements Unbinder {
  private ChampionView target;

  @UiThread
  public ChampionView_ViewBinding(ChampionView target) {
    // Uses the ChampionView itself as the root to search, so every id must be found among its
    // descendants.
    this(target, target);
  }

  @UiThread
  public ChampionView_ViewBinding(ChampionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // description names the field in that error.
    target.sencondGameIcon = Utils.findRequiredViewAsType(source, R.id.sencond_game_icon, "field 'sencondGameIcon'", ImageView.class);
    target.secondGameName = Utils.findRequiredViewAsType(source, R.id.second_game_name, "field 'secondGameName'", TextView.class);
    target.secondGameInfo = Utils.findRequiredViewAsType(source, R.id.second_game_info, "field 'secondGameInfo'", TextView.class);
    target.firstGameIcon = Utils.findRequiredViewAsType(source, R.id.first_game_icon, "field 'firstGameIcon'", ImageView.class);
    target.firstGameName = Utils.findRequiredViewAsType(source, R.id.first_game_name, "field 'firstGameName'", TextView.class);
    target.firstGameInfo = Utils.findRequiredViewAsType(source, R.id.first_game_info, "field 'firstGameInfo'", TextView.class);
    target.thirdGameIcon = Utils.findRequiredViewAsType(source, R.id.third_game_icon, "field 'thirdGameIcon'", ImageView.class);
    target.thirdGameName = Utils.findRequiredViewAsType(source, R.id.third_game_name, "field 'thirdGameName'", TextView.class);
    target.thirdGameInfo = Utils.findRequiredViewAsType(source, R.id.third_game_info, "field 'thirdGameInfo'", TextView.class);
    target.championView = Utils.findRequiredViewAsType(source, R.id.champion_view, "field 'championView'", LinearLayout.class);
    target.sencondParent = Utils.findRequiredViewAsType(source, R.id.sencond_parent, "field 'sencondParent'", LinearLayout.class);
    target.firstParent = Utils.findRequiredViewAsType(source, R.id.first_parent, "field 'firstParent'", LinearLayout.class);
    target.thirdParent = Utils.findRequiredViewAsType(source, R.id.third_parent, "field 'thirdParent'", LinearLayout.class);
    target.firstGameDis = Utils.findRequiredViewAsType(source, R.id.first_game_dis, "field 'firstGameDis'", TextView.class);
    target.secondGameDis = Utils.findRequiredViewAsType(source, R.id.second_game_dis, "field 'secondGameDis'", TextView.class);
    target.thirdGameDis = Utils.findRequiredViewAsType(source, R.id.third_game_dis, "field 'thirdGameDis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChampionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the ChampionView's references to its child views, including
    // championView.
    target.sencondGameIcon = null;
    target.secondGameName = null;
    target.secondGameInfo = null;
    target.firstGameIcon = null;
    target.firstGameName = null;
    target.firstGameInfo = null;
    target.thirdGameIcon = null;
    target.thirdGameName = null;
    target.thirdGameInfo = null;
    target.championView = null;
    target.sencondParent = null;
    target.firstParent = null;
    target.thirdParent = null;
    target.firstGameDis = null;
    target.secondGameDis = null;
    target.thirdGameDis = null;
  }
}

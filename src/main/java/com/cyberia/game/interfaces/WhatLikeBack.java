/*
 * Single-method callback delivering a WhatLikeBean object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.WhatLikeBean;

public interface WhatLikeBack {

    void getCallBack(WhatLikeBean likeInfo);
}

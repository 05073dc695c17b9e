/*
 * Models a top-level node of an expandable tree list for the BaseExpandNode adapter base class,
 * holding a title, a drawable resource id and the child nodes.
 */
package com.cyberia.game.bean;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

// 第一层
public class RootNode extends BaseExpandNode {
    private String title ;
    private int img;
    private List<BaseNode> childNode;
    /**
     * Arguments run image, children, title. The list is kept by reference, so later edits to it
     * change what getChildNode returns.
     */
    public RootNode(@DrawableRes int img, List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        this.img = img;
    }


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


    @DrawableRes
    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(@DrawableRes int img) {
        this.img = img;
    }
}

/*
 * A tree node for the adapter library's node support that carries only a name, set once in the
 * constructor. Because getChildNode returns null, the adapter has nothing to expand beneath it.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

// Second level: a leaf under RootNode
public class ItemNode extends BaseNode {
    private String name;

    public ItemNode(String name) {
        this.name = name;
    }

    /**
     * A leaf node: it has no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getName() {
        return name;
    }
}

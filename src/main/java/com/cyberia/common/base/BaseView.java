package com.cyberia.common.base;

/**
 * Base of the contracts' View interfaces.
 */
public interface BaseView {
}

package com.cyberia.common.base;

/**
 * Module基类  ，需要Model实现的类请继承此类
 */

public interface BaseModel {
}

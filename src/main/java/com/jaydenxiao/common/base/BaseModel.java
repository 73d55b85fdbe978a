package com.jaydenxiao.common.base;

/**
 * Marker of the model side of a screen's contract: it fetches data, usually as Observables.
 */
public interface BaseModel {
}

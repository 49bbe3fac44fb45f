/*
 * ARouter hands loadInto its group index; the single put maps the key step to that group's class.
 * Because Map.put replaces on a duplicate key, another root that also puts step would override
 * this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The step module's route root: names the group {@code step} (ARouter$$Group$$step, given) so that ARouter
 * loads its routes (the desk-component settings page, the step fragment) on their first use.
 */
public class ARouter$$Root$$step implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("step", ARouter$$Group$$step.class);
  }
}

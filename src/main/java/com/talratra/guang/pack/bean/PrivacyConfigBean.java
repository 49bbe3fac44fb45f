/*
 * Plain public fields filled by JSON parsing; a field stays null when its key is missing.
 */
package com.talratra.guang.pack.bean;

/**
 * 隐私文案配置项（assets 中的 JSON 数组）：按渠道分类 categoryIn 选取，categoryOut 与 content 组成文案
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}

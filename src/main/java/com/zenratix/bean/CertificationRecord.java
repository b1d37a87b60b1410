package com.zenratix.bean;

/**
 * 我的认证记录中的一条，字段与新版认证记录列表的条目相同
 */
public class CertificationRecord extends AuthNewListBean.ResultDTO {
}

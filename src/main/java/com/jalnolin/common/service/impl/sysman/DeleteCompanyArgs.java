/*
 * Two public fields: an apptype code and a company id.
 */
package com.jalnolin.common.service.impl.sysman;

/**
 * 删除公司的请求体
 */
public class DeleteCompanyArgs {

    public int apptype;

    public long company;
}

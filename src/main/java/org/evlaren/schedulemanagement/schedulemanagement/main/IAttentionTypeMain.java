package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 关注类型 IMain逻辑接口.
 */
public interface IAttentionTypeMain extends IGeneralBasicDataMain {

}

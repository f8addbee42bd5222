package org.evlaren.projectmanagement.service.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

//服务问题类型
public class ServiceIssuseTypeVO extends TreeBasicDataVO {
}

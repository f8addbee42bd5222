package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 来文类型
 */

public interface IDocumentsTypeMain extends ITreeBasicDataMain {

}

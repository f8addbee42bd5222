/*
 * Contract for the quality-type main, inheriting the tree-structured basic-data operations
 * unchanged.
 */
package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IQualityTypeMain extends ITreeBasicDataMain {

}

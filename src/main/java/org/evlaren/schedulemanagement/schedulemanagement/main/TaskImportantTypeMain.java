/*
 * Task-importance-type page inheriting all behaviour from the generic basic-data base.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class TaskImportantTypeMain extends GeneralBasicDataMain implements ITaskImportantTypeMain {

}

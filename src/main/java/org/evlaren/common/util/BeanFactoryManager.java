/*
 * Command-line entry that takes, in order, the config file name, solution name, project name and
 * WEB-INF path, and prints each one. It sets these on the shared BeanFactoryUtil instance and then
 * asks it to update the solution's Spring file.
 */
package org.evlaren.common.util;

/**
 * 该类的作用是根据传入的配置文件名、Solution代码名、项目代码名和配置路径，
 * 更新/WebRoot/WEB-INF/config/project/<solution名>/applicationContext-bfp.xml
 * 这个是spring的信息配置文件
 *
 */
public class BeanFactoryManager {
	public final static void main(String[] args) {
		try {
			//如"model-edu-study-home-bfp.xml"
			String configFileName = args[0];
			
			System.out.println(configFileName);
			
			//Solution代码名
			String solutionName = args[1];
			
			System.out.println(solutionName);
			
			//项目代码名
			String projectName = args[2];
			
			System.out.println(projectName);
			
			//WEB-INF目录的路径
			String configPath = args[3];
			
			System.out.println(configPath);
			
			BeanFactoryUtil._singleton().setConfigPath(configPath);
			BeanFactoryUtil._singleton().setProject(projectName);
			// Becomes "/config/project/<solution>/applicationContext-bfp.xml", which
			// updateConfigFile appends to the config path.
			BeanFactoryUtil._singleton().setSpringConfigFile("/config/project/"+ solutionName + "/" + BeanFactoryUtil.SPRING_CONFIG_FILE);
			BeanFactoryUtil._singleton().updateConfigFile(configFileName);
		} catch(Exception e) {
			// Fewer than four arguments or any update failure ends up here and is only printed.
			e.printStackTrace();
		}
	}
}

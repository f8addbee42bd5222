/*
 * Process-wide singleton that hands out Spring beans and keeps the Hibernate mapping list inside a
 * Spring XML file in step with mapping files on disk. getBeanFactory builds the factory lazily
 * unless one was injected. The file methods read configPath plus springConfigFile with JDOM and
 * look only at the "sessionFactory" bean's "mappingResources" list. getNewMappingFile compares
 * that list with a directory scan, and updateConfigFile appends what is missing and adds an import
 * entry. configPath, project and springConfigFile must be set before any file method runs.
 */
package org.evlaren.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

public class BeanFactoryUtil {
	/**
	 * Created on first call to _singleton; that method is synchronized so concurrent first calls
	 * share one instance.
	 */
	private static BeanFactoryUtil _singletonInstance = null;
	
	public final static String SPRING_CONFIG_FILE = "applicationContext-bfp.xml";

	/**
	 * Scanned for mapping files below configPath, and also used in getAllFile to find where each
	 * stored relative path begins.
	 */
	private final static String HIBERNATE_CONFIG_PATH = "config/mapping";
	
	private final static String SESSION_FACTORY_BEAN = "sessionFactory";
	
	private final static String MAPPING_RESOURCE_PROPERTY = "mappingResources";
	
	//指向spring/subsystem的相对路径
	private final static String IMPORT_RELATIVE_PATH = "../../spring/subsystem/";

	private final static String ID = "id";
	
	private final static String VALUE = "value";
	
	private final static String NAME = "name";
	
	private final static String LIST = "list";
	
	/**
	 * Any scanned path containing this text anywhere is skipped.
	 */
	private final static String CVS = "CVS";
	
	private final static String CONFIG = "config";
	
	private final static String IMPORT = "import";

	private final static String RESOURCE = "resource";

	private final static String CONTEXT_CONFIG_LOCATION = "contextConfigLocation";
	
	private String project;
	
	/**
	 * Once set, getBeanFactory never rebuilds it.
	 */
	private ListableBeanFactory beanFactory;
	
	private String configPath;
	
	//Spring配置文件的路径
	private String springConfigFile = null; //look like "/config/applicationContext-bfp.xml";
	
	private ServletContext servletContext = null;
	
	public static synchronized BeanFactoryUtil _singleton() {
		if(_singletonInstance == null) {
			_singletonInstance = new BeanFactoryUtil();
		}
		return _singletonInstance;
	}
	
	public void setSpringConfigFile(String springConfigFile) {
		this.springConfigFile = springConfigFile;
	}
	
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}
	
	public void setWebApplicationContext(WebApplicationContext webApplicationContext) {
		// Replaces any factory built earlier, so later lookups use this context.
		beanFactory = webApplicationContext;
	}
	
	/**
	 * An existing factory wins, then the servlet context, then the classpath file; with none set
	 * it returns null and the bean getters below fail with NullPointerException.
	 */
	public synchronized ListableBeanFactory getBeanFactory() {
		if(beanFactory == null) {
			if(servletContext != null) {
				beanFactory = new ContextLoader().initWebApplicationContext(servletContext);
			} else if(springConfigFile != null) {
				beanFactory = new ClassPathXmlApplicationContext(springConfigFile);
			}
		}
		return beanFactory;
	}
	
	public Object getBean(String beanName) {
		return getBeanFactory().getBean(beanName);
	}
	
	public <T> Map<String, T> getBeansOfType(Class<T> clazz) {
		return getBeanFactory().getBeansOfType(clazz);
	}
	
	public Object getBeanBfpDao(String beanName, String loginNo) {
		// The cast fails with ClassCastException when the named bean is not a BfpDao; the login
		// number is set before the bean is returned.
		BfpDao dao = (BfpDao)getBeanFactory().getBean(beanName);
		dao.setLoginNo(loginNo);
		return dao;
	}
	
	public Object getBean(Class beanClass) {
		// Searches this factory and its parents, and fails unless exactly one bean of the type is
		// found.
		return org.springframework.beans.factory.BeanFactoryUtils.beanOfTypeIncludingAncestors(getBeanFactory(), beanClass);
	}
	
	/**
	 * Adds every unregistered mapping file to the sessionFactory list and makes sure the import
	 * for configFileName exists, then rewrites the whole file.
	 */
	public void updateConfigFile(String configFileName) throws BfpException  {
		try {
			List list = getNewMappingFile();
			// getNewMappingFile returns a list or throws, so an empty list still goes on: the
			// import is checked and the file is rewritten.
			if(list == null)  //如果没有新的hbm.xml文件需要修改的话
				return;
			//声明建造者
			SAXBuilder builder = new SAXBuilder();
			File file = new File(getConfigPath() + springConfigFile);
			//构造文档对象
			Document doc = builder.build(file);
			//取得根元素
			Element rootElement = doc.getRootElement();
			//取得根元素下的所有子元素
			List rootList = rootElement.getChildren();
			// Set when an import resource matches the expected path, ignoring case, so an existing
			// import is not added twice.
			boolean flag = false;
			if (rootList != null) {
				for (int i = 0; i < rootList.size(); i++) {
					//取得各子元素
					Element beanElement = (Element) rootList.get(i);
					//取得各子元素属性值
					String beanName = beanElement.getAttributeValue(ID);
					if(IMPORT.equals(beanElement.getName())) {
						String resource = beanElement.getAttributeValue(RESOURCE); 
						// Example: configFileName "model-edu-study-home-bfp.xml" matches
						// "../../spring/subsystem/model-edu-study-home-bfp.xml" in any letter
						// case.
						if(resource.equalsIgnoreCase(IMPORT_RELATIVE_PATH + configFileName)) {
							flag = true;
						}
					}
					if (SESSION_FACTORY_BEAN.equals(beanName)) {
						//取得子元素下面的子元素
						List beanList = beanElement.getChildren();
						if (beanList != null) {
							for (int j = 0; j < beanList.size(); j++) {
								//取得各property元素
								Element propertyElement = (Element) beanList.get(j);
								String propertyName = propertyElement
										.getAttributeValue(NAME);
								if (MAPPING_RESOURCE_PROPERTY.equals(propertyName)) {
									Element listElement = propertyElement.getChild(LIST);
									// New values go after the existing ones; this list is only
									// checked for null, and the loop runs over the new files.
									List valueList = listElement.getChildren();
									if (valueList != null) {
										for(int k = 0; k < list.size(); k++) {
											Element valueElement = new Element(VALUE);
											// The appended line break is cut off again when
											// getRegistedMappingFile reads the value, so on the
											// next run the entry still matches.
											valueElement.setText(list.get(k).toString()+"\r\n");
											listElement.addContent(valueElement);
										}
									}
								}
							}
						}
					}
				}
			}
			// JDOM's child list is live, so inserting at index 0 makes the import the first child
			// of the root.
			if(!flag) {
				Element importElement = new Element(IMPORT);
				importElement.setAttribute(RESOURCE, IMPORT_RELATIVE_PATH + configFileName);
				rootList.add(0, importElement);
			}
			// Output uses UTF-8, a tab indent and "\n" line ends.
			Format format = Format.getPrettyFormat();
			format.setEncoding("UTF-8");
			format.setIndent("	");
			format.setLineSeparator("\n");
			XMLOutputter outp = new XMLOutputter(format);
			// Rewrites the Spring file in place, closing the stream afterwards.
			FileOutputStream out = new FileOutputStream(file);
			try {
				outp.output(doc, out);
			} finally {
				out.close();
			}
		} catch (JDOMException e) {
			// JDOM and all other failures become BfpException carrying the cause's message when
			// there is one, otherwise the exception's own message.
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		} catch (Exception e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		}
	}
	
	/**
	 * Returns a map whose keys and values are the same trimmed mapping paths, so it works as a set
	 * for getNewMappingFile; it is empty when no sessionFactory bean exists.
	 */
	public HashMap getRegistedMappingFile() throws BfpException {
		HashMap hashMap = null;
		try {
			hashMap = new HashMap();
			//声明建造者
			SAXBuilder builder = new SAXBuilder();
			File file = new File(getConfigPath() + springConfigFile);
			//构造文档对象
			Document doc = builder.build(file);
			//取得根元素
			Element rootElement = doc.getRootElement();
			//取得根元素下的所有子元素
			List rootList = rootElement.getChildren();
			
			if (rootList != null) {
				for (int i = 0; i < rootList.size(); i++) {
					//取得各子元素
					Element beanElement = (Element) rootList.get(i);
					//取得各子元素属性值
					String beanName = beanElement.getAttributeValue(ID);
					if (SESSION_FACTORY_BEAN.equals(beanName)) {
						//取得子元素下面的子元素
						List beanList = beanElement.getChildren();
						if (beanList != null) {
							for (int j = 0; j < beanList.size(); j++) {
								//取得各property元素
								Element propertyElement = (Element) beanList.get(j);
								String propertyName = propertyElement
										.getAttributeValue(NAME);
								if (MAPPING_RESOURCE_PROPERTY.equals(propertyName)) {
									Element listElement = propertyElement.getChild(LIST);
									List valueList = listElement.getChildren();
									if (valueList != null) {
										for(int k = 0; k < valueList.size(); k++) {
											Element value = (Element)valueList.get(k);
											String path = value.getText();
											if(path != null && path.length() > 0) {
												// Keeps only the first line:
												// "config/mapping/x/A.hbm.xml\r\n" becomes
												// "config/mapping/x/A.hbm.xml"; the "\n" step covers
												// files rewritten with plain line ends.
												int location = path.indexOf("\r\n");
												if(location >= 0) {
													path = path.substring(0, location);
												}
												location = path.indexOf("\n");
												if(location >= 0) {
													path = path.substring(0, location);
												}
												hashMap.put(path.trim(), path.trim());
											}
										}
									}
									// Stops at the first mappingResources property.
									return hashMap;
								}
							}
						}
						// A sessionFactory bean without that property yields an empty map, and
						// later beans are not examined.
						return hashMap;
					}
				}
			}
		} catch (JDOMException e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		} catch (Exception e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		}
		return hashMap;
	}
	
	//获得Hibernate的Mapping File
	public List getHibernateMappingFile() throws BfpException {
		List list = null;
		try {
			list = new ArrayList();
			//声明建造者
			SAXBuilder builder = new SAXBuilder();
			File file = new File(getConfigPath() + springConfigFile);
			//构造文档对象
			Document doc = builder.build(file);
			//取得根元素
			Element rootElement = doc.getRootElement();
			//取得根元素下的所有子元素
			List rootList = rootElement.getChildren();
			if (rootList != null) {
				for (int i = 0; i < rootList.size(); i++) {
					//取得各子元素
					Element beanElement = (Element) rootList.get(i);
					//取得各子元素属性值
					String beanName = beanElement.getAttributeValue(ID);
					if (SESSION_FACTORY_BEAN.equals(beanName)) {
						//取得子元素下面的子元素
						List beanList = beanElement.getChildren();
						if (beanList != null) {
							for (int j = 0; j < beanList.size(); j++) {
								//取得各property元素
								Element propertyElement = (Element) beanList.get(j);
								String propertyName = propertyElement
										.getAttributeValue(NAME);
								if (MAPPING_RESOURCE_PROPERTY.equals(propertyName)) {
									Element listElement = propertyElement.getChild(LIST);
									List valueList = listElement.getChildren();
									if (valueList != null) {
										for(int k = 0; k < valueList.size(); k++) {
											Element value = (Element)valueList.get(k);
											// Text is trimmed, so any line break appended by
											// updateConfigFile is dropped from the returned path.
											String path = getConfigPath() + value.getTextTrim();
											list.add(path);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (JDOMException e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		} catch (Exception e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		}
		return list;
	}
	
	//判断实体配置文件中哪些是新增的hbm.xml文件，返回的是该list中还没有登记的hbm.xml文件
	private List getNewMappingFile() throws BfpException {
		try {
			List result = new ArrayList();
			//根据hbm.xml文件的存放路径，获得目录结构
			File root = new File(getConfigPath()+HIBERNATE_CONFIG_PATH+"/org/evlaren/"+getProject());
			// 先按照文件的目录，获得所有的hbm.xml文件
			List list = new ArrayList();
			getAllFile(list,root);
			//按照/config/project/<solution名>/applicationContext-bfp.xml,拿到已经记录的hbm.xml文件
			HashMap hashMap = getRegistedMappingFile();
			//比较，给出result list
			for (int i = 0; i < list.size(); i++) {
				String file = list.get(i).toString().trim();
				// Exact, case-sensitive match against the trimmed registered paths.
				if (hashMap.get(file) == null) {
					result.add(file);
				}
			}
			return result;
		} catch (Exception e) {
			throw new BfpException(e.getCause() != null ?
					e.getCause().getMessage() : e.getMessage());
		}
	}
	
	/**
	 * Walks the tree depth first in listFiles order and adds each file's path relative to
	 * configPath; a missing or unreadable root adds nothing.
	 */
	private void getAllFile(List list,File root) {
		File[] files=root.listFiles();
		if (files!=null) {
			for (int i = 0; i < files.length; i++) {
				//if CVS file, then next
				if(files[i].getPath().indexOf(CVS) >= 0) {
					continue;
				}
				if (files[i].isDirectory()) {
					getAllFile(list,files[i]);
				}
				if (files[i].isFile()) {
					String filePath = files[i].getPath();
					// Cuts the path where the mapping directory starts under the configured root;
					// backslashes then become "/".
					int index = new File(getConfigPath() + HIBERNATE_CONFIG_PATH).getPath().length() - HIBERNATE_CONFIG_PATH.length();
					// With root "<configPath>config/mapping", the index falls on the "c" of
					// "config", so entries look like
					// "config/mapping/org/evlaren/<project>/A.hbm.xml".
					String path = filePath.substring(index);
					// On Windows this turns backslashes into "/" so the paths match the slash form
					// stored in the XML.
					path = path.replaceAll("\\\\","/");
					list.add(path);
				}
			}
		}
	}
	
	public String getConfigPath() {
		return configPath;
	}
	
	public void setConfigPath(String configPath) {
		this.configPath = configPath;
	}
	
	public String getProject() {
		return project;
	}
	
	public void setProject(String project) {
		this.project = project;
	}
}

/*
 * Serves a service registry and runtime info: the service list is read once from services.json as
 * GBK text, relative urls are prefixed with the host url and flagged local, and the list is cached
 * in the activity context under "services". The test, start and stop actions find one entry by the
 * id request parameter, append that entry's healthcheck, start or stop path to its url and send a
 * GET. Each of these writes "true" only when the parsed reply has code 0. updateService edits a
 * cached entry's url and writes the whole list back to the same file.
 */
package org.evlaren.system.systemservice.main;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.SimpleProcessMain;

public class A_SystemServiceMain extends SimpleProcessMain implements IA_SystemServiceMain {

    /**
     * 获取所有可用的服务
     */
    public void getServices() {
        // The list goes out as JSON after the urls have been resolved, so callers see absolute
        // urls.
        List services = services();
        write(Jacksons.toJson(services));
    }

    /**
     * Loads and resolves the list on first use, then returns the cached instance on every later
     * call, so all actions share the same entry maps.
     */
    private List services() {
        List services = (List) getBfpActivityContext().get("services");
        if (services == null) {
            String json = null;
            try {
                json = FileUtils.read(getServicesFile(), "GBK");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A read failure leaves json null, so an unreadable or empty file gives an empty list
            // rather than an error.
            services = StringUtils.isEmpty(json) ? new ArrayList() : Jacksons.toList(json);
            for (int i = 0; i < services.size(); i++) {
                Map sc = (Map) services.get(i);
                String url = (String) sc.get("url");
                // A missing url is treated as empty, so it resolves to the host url plus "/".
                url = (url == null) ? "" : url;
                if (!url.startsWith("http")) {
                    // Avoids a doubled separator: "api/x" becomes host + "/api/x", while "/api/x"
                    // is appended as is; only such rewritten entries get local set to true.
                    String sp = (url.startsWith("/") || url.startsWith("\\")) ? "" : "/";
                    url = ServiceContext._singleton().getHostUrl() + sp + url;
                    sc.put("url", url);
                    sc.put("local", true);
                }
            }
            // Cached so that later requests, and updateService's in-place edits, work on these
            // same maps.
            getBfpActivityContext().put("services", services);
            return services;
        }
        return services;
    }

    /**
     * 服务测试
     */
    public void testUrl() {
        Map sc = getService(getParameter("id"));
        if (sc == null) {
            write("false");
            return;
        }

        String url = (String) sc.get("url");
        String healthcheck = (String) sc.get("healthcheck");

        if (StringUtils.isNotEmpty(healthcheck)) {
            healthcheck = (healthcheck.startsWith("/") || healthcheck.startsWith("\\")) ? healthcheck.substring(1) : healthcheck;
            String sp = (url.endsWith("/") || url.endsWith("\\")) ? "" : "/";
            url = url + sp + healthcheck;
        }

        R r = null;
        try {
            r = R.parse(HttpUtils.sendGet(url));
        } catch (BfpException e) {
            e.printStackTrace();
        }
        // r stays null when the request throws BfpException, which also yields "false".
        write((r != null && r.getCode() == 0) ? "true" : "false");
    }

    /**
     * 启动服务
     */
    public void startService() {
        Map sc = getService(getParameter("id"));
        if (sc == null) {
            write("false");
            return;
        }

        String url = (String) sc.get("url");
        String start = (String) sc.get("start");

        // Same joining rule as testUrl: one separator between url and the start path, or the bare
        // url if start is empty.
        if (StringUtils.isNotEmpty(start)) {
            start = (start.startsWith("/") || start.startsWith("\\")) ? start.substring(1) : start;
            String sp = (url.endsWith("/") || url.endsWith("\\")) ? "" : "/";
            url = url + sp + start;
        }

        R r = null;
        try {
            r = R.parse(HttpUtils.sendGet(url));
        } catch (BfpException e) {
            e.printStackTrace();
        }
        write((r != null && r.getCode() == 0) ? "true" : "false");
    }

    /**
     * 停止服务
     */
    public void stopService() {
        Map sc = getService(getParameter("id"));
        if (sc == null) {
            write("false");
            return;
        }

        String url = (String) sc.get("url");
        String stop = (String) sc.get("stop");

        // Same joining rule, using the entry's stop path.
        if (StringUtils.isNotEmpty(stop)) {
            stop = (stop.startsWith("/") || stop.startsWith("\\")) ? stop.substring(1) : stop;
            String sp = (url.endsWith("/") || url.endsWith("\\")) ? "" : "/";
            url = url + sp + stop;
        }

        R r = null;
        try {
            r = R.parse(HttpUtils.sendGet(url));
        } catch (BfpException e) {
            e.printStackTrace();
        }
        write((r != null && r.getCode() == 0) ? "true" : "false");
    }

    /**
     * 更新服务
     *
     * @throws IOException
     */
    public void updateService() throws IOException {
        String id = getParameter("id");
        String url = getParameter("url");
        List services = services();
        Map sc = findService(services, id);
        if (sc == null) {
            write("false");
            return;
        }
        // The cached map is changed in place, so later requests see the new url before and
        // regardless of the file write.
        sc.put("url", url);

        // The saved JSON holds the resolved absolute urls and local flags, not the relative urls
        // first read.
        FileUtils.write(getServicesFile(), Jacksons.toJson(services).getBytes("GBK"));
        write("true");
    }

    /**
     * Resolves services.json from the class path, URL-decoding the path so escaped characters such
     * as %20 map to real file names.
     */
    private File getServicesFile() throws IOException {
        URL url = this.getClass().getClassLoader().getResource("services.json");
        File file = (url == null) ? null : new File(URLDecoder.decode(url.getFile(), "utf-8"));
        if (file != null && file.exists()) {
            return file;
        }
        // Fallback: an empty services.json is created beside bfpweb.properties; createNewFile
        // leaves an existing file untouched.
        url = this.getClass().getClassLoader().getResource("bfpweb.properties");
        String dir = new File(url.getFile()).getParent();
        file = new File(URLDecoder.decode(dir, "utf-8") + File.separator + "services.json");
        file.createNewFile();
        return file;
    }

    private Map getService(String id) {
        List services = services();
        return findService(services, id);
    }

    /**
     * 按id查找服务，不把请求参数拼进表达式
     */
    private Map findService(List services, String id) {
        // String.valueOf turns a null id into "null", and only String ids can be equal to key; the
        // first matching entry wins on duplicates.
        String key = String.valueOf(id);
        for (int i = 0; i < services.size(); i++) {
            Map sc = (Map) services.get(i);
            if (key.equals(sc.get("id"))) {
                return sc;
            }
        }
        return null;
    }

    /**
     * 获取系统内存基本信息
     */
    public void getMemoryInfo() {
        // Runtime reports bytes; each figure is scaled to G or M text below.
        Map m = CollectionUtils.map()
                .put("totalMemory", toMemoryString(Runtime.getRuntime().totalMemory()))
                .put("maxMemory", toMemoryString(Runtime.getRuntime().maxMemory()))
                .put("freeMemory", toMemoryString(Runtime.getRuntime().freeMemory()))
                .get();
        write(Jacksons.toJson(m));
    }

    private String toMemoryString(long memory) {
        // For example, 2147483648 bytes is at least 1024³ and gives 2 before formatting plus "G";
        // 536870912 bytes gives 512 plus "M".
        if (memory >= (1024l * 1024l * 1024l)) {
            return StringUtils.formatNumber(memory / (1024d * 1024d * 1024d), 2) + "G";
        } else {
            return StringUtils.formatNumber(memory / (1024d * 1024d), 2) + "M";
        }
    }

    /**
     * GC
     *
     * @throws BfpException
     */
    public void gc() throws BfpException {
        // System.gc only requests a collection, so "true" means the request was made, not that
        // memory was freed.
        System.gc();
        write("true");
    }
}

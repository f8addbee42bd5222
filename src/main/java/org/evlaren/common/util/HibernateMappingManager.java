/*
 * Rewrites files in a directory tree by regular expression. Each replace and insert call walks the
 * tree through an optional FileFilter and reads each accepted non-empty file whole, decoding it
 * with the configured charset or the platform default. It edits that text and writes it back over
 * the same file only when something changed, counting each such file. A Callback can turn each
 * match into its own replacement. Charset, detail logging and the counter live on the instance and
 * apply to every later call, so set them before walking.
 */
package org.evlaren.common.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HibernateMappingManager {
    /**
     * Created on the first _singleton call. The method is synchronized, so concurrent first calls
     * still get one instance. main builds its own instance instead, so its settings and count are
     * separate.
     */
    private static HibernateMappingManager _singletonInstance = null;
    
    public synchronized static  HibernateMappingManager _singleton(){
        if(_singletonInstance == null) {
            _singletonInstance = new HibernateMappingManager();
        }
        return _singletonInstance;
    }
    
    private HibernateMappingManager(){
    }
    
    /**
     * Number of files rewritten since the last resetCount, summed over every replace and insert
     * call on this instance. Files left unchanged are not counted.
     */
    private int count = 0;
    public void resetCount(){
        count = 0;
    }
    public int getCount(){
        return count;
    }
    
    /**
     * Used both to decode the file bytes and to encode the result. When null, the platform default
     * is used on both sides, so a file is written back in the encoding it was read with.
     */
    public String charSet = null;
    public void setCharSet(String charSet){
        this.charSet = charSet;
    }
    public String getCharSet(){
        return this.charSet;
            
    }
    /**
     * When true, the matched text of each change is gathered and printed to standard error after
     * the file is written.
     */
    private boolean printDetail = false;
    public void setPrintDetail(boolean printDetail){
        this.printDetail = printDetail;
    }
    public boolean getPrintDetail(){
        return this.printDetail;
            
    }
    /**
     * Maps one match to its replacement, where context is the default text given to replace.
     * Returning null falls back to context. The result goes through Matcher.replaceFirst, so "$"
     * and "\" in it are read as group references and escapes.
     */
    public interface Callback{
        public String afterMatcher(String matcherResult,String context);
    };
    /**
     * Walks the directory tree under file and rewrites each accepted file in place, replacing
     * every match of pattern. listFiles returns null for a non-directory or on an I/O error, which
     * is reported as an IOException.
     */
    public void replace(File file,FileFilter filter,String pattern,String context,Callback callback) throws IOException{
        File[] files = file.listFiles(filter);
        if(files == null){
            throw new IOException("Cannot list directory: "+file.getAbsolutePath());
        }
        for(File subFile:files){
            if(subFile.isDirectory()){
                replace(subFile,filter,pattern, context,callback);
            }else{
                // The file is opened for writing when writable, even when nothing changes; an
                // exception before raf.close() leaves it open.
                RandomAccessFile raf = new RandomAccessFile(subFile.getAbsolutePath(),subFile.canWrite()?"rw":"r");
                long len = raf.length();
                String content = null;
                // Empty files are skipped untouched. A non-empty file is read into one array and
                // decoded at once, so a multibyte character is never split.
                if(len>0){
                    byte[] b = new byte[(int)len];
                    raf.read(b);
                    if(this.charSet !=null){
                        content =new String(b,this.charSet);
                    }else{
                        content = new String(b);
                    }
                    String matcherResult = null;
                    boolean changed = false;
                    String log = "";
                    Pattern p = Pattern.compile(pattern);
                    Matcher m = p.matcher(content);
                    while(m.find()){
                        matcherResult = m.group();
                        String replacement = null;
                        // The callback runs only for a non-empty match. Otherwise, or when there
                        // is no callback, the match becomes context.
                        if(callback!=null && !StringUtils.isEmpty(matcherResult)){
                            replacement = callback.afterMatcher(matcherResult, context);
                        }
                        // Each pass builds a new matcher over the current text and replaces its
                        // first match, while the older matcher used by the while test still walks
                        // the text as it was. With original matches A and B: A is replaced, the
                        // old matcher then finds B, and B is now the first match in the new text,
                        // so it is replaced next. Every original match is thus replaced once, in
                        // order, as long as no replacement text itself matches the pattern.
                        m = p.matcher(content);
                        if(replacement!=null){
                            content = m.replaceFirst(replacement);
                        }else{
                            content = m.replaceFirst(context);
                        }
                        changed = true;
                        if(this.getPrintDetail()){
                            log +="done:\n" +matcherResult+"\n";
                        }
                    }
                    if(content!=null && changed){
                        // Truncating before the write leaves no stale tail bytes when the new text
                        // is shorter than the old.
                        raf.setLength(0);
                        raf.seek(0);
                        if(this.charSet!=null){
                            raf.write(content.getBytes(this.charSet));
                        }else{
                            raf.write(content.getBytes());
                        }
                        count++;
                        System.err.println("-----------------------------");
                        System.err.println("处理文件："+subFile.getAbsolutePath());
                        if(this.getPrintDetail()){
                            System.err.println(log);
                        }
                    }
                }
                raf.close();
            }
        }
    }
    
    
    
    /**
     * Applies the patterns in array order, each to the text left by the ones before. An element
     * removed by an earlier pattern can no longer be hit by a later one. A file hit by several
     * patterns is still written and counted once.
     */
    public void replace(File file,FileFilter filter,String[] patterns,String context,Callback callback) throws IOException{
        File[] files = file.listFiles(filter);
        if(files == null){
            throw new IOException("Cannot list directory: "+file.getAbsolutePath());
        }
        for(File subFile:files){
            if(subFile.isDirectory()){
                replace(subFile,filter,patterns,context,callback);
            }else{
                RandomAccessFile raf = new RandomAccessFile(subFile.getAbsolutePath(),subFile.canWrite()?"rw":"r");
                
                long len = raf.length();
                String content = null;
                if(len>0){
                    byte[] b = new byte[(int)len];
                    raf.read(b);
                    if(this.charSet !=null){
                        content =new String(b,this.charSet);
                    }else{
                        content = new String(b);
                    }
                    String matcherResult = null;
                    boolean changed = false;
                    String log = "";
                    for(int i=0;i<patterns.length;i++){
                        String pattern = patterns[i];
                        Pattern p = Pattern.compile(pattern);
                        Matcher m = p.matcher(content);
                        
                        while(m.find()){
                            matcherResult = m.group();
                            String replacement = null;
                            if(callback!=null && !StringUtils.isEmpty(matcherResult)){
                                replacement = callback.afterMatcher(matcherResult, context);
                            }
                            m = p.matcher(content);
                            if(replacement!=null){
                                content = m.replaceFirst(replacement);
                            }else{
                                content = m.replaceFirst(context);
                            }
                            changed = true;
                            if(this.getPrintDetail()){
                                log +="done:\n" +matcherResult+"\n";
                            }
                        }
                    }
                    if(content!=null && changed){
                        raf.setLength(0);
                        raf.seek(0);
                        if(this.charSet!=null){
                            raf.write(content.getBytes(this.charSet));
                        }else{
                            raf.write(content.getBytes());
                        }
                        count++;
                        if(this.getPrintDetail()){
                            System.err.println(log);
                        }
                        System.err.println("-----------------------------");
                        System.err.println("处理文件："+subFile.getAbsolutePath());
                    }
                }
                raf.close();
            }
        }
    }
    /**
     * With a null filter every entry is listed, and with no callback each match becomes context.
     */
    public void replace(File file,String pattern,String context) throws IOException{
        this.replace(file,null,pattern,context,null);
        
    }
    /**
     * Inserts context directly before the first match in each file; later matches are left alone.
     * Plain concatenation is used, so context needs no escaping. For example, "ab<x/>" with the
     * match "<x/>" at index 2 and context "C" becomes "abC<x/>".
     */
    public void insert(File file,FileFilter filter,String pattern,String context) throws IOException{
        File[] files = file.listFiles(filter);
        if(files == null){
            throw new IOException("Cannot list directory: "+file.getAbsolutePath());
        }
        for(File subFile:files){
            if(subFile.isDirectory()){
                insert(subFile,filter,pattern, context);
            }else{
                RandomAccessFile raf = new RandomAccessFile(subFile.getAbsolutePath(),subFile.canWrite()?"rw":"r");
                long len = raf.length();
                String content = null;
                if(len>0){
                    byte[] b = new byte[(int)len];
                    raf.read(b);
                    if(this.charSet !=null){
                        content =new String(b,this.charSet);
                    }else{
                        content = new String(b);
                    }
                    String matcherResult = null;
                    boolean changed = false;
                    String log = "";
                    Pattern p = Pattern.compile(pattern);
                    Matcher m = p.matcher(content);
                    if(m.find()){
                        matcherResult = m.group();
                        m = p.matcher(content);
                        int matchIndex = content.indexOf(matcherResult );
                        String s1 = content.substring(0,matchIndex);
                        String s2 = content.substring(matchIndex);
                        content = s1+context+s2;
                        changed = true;
                        if(this.getPrintDetail()){
                            log +="在"+matcherResult+"之后\n" ;
                            log +="插入"+context+"\n";
                        }
                    }
                    if(content!=null && changed){
                        raf.setLength(0);
                        raf.seek(0);
                        if(this.charSet!=null){
                            raf.write(content.getBytes(this.charSet));
                        }else{
                            raf.write(content.getBytes());
                        }
                        count++;
                        System.err.println("-----------------------------");
                        System.err.println("处理文件："+subFile.getAbsolutePath());
                        if(this.getPrintDetail()){
                            System.err.println(log);
                        }
                    }
                }
                raf.close();
            }
        }
        
    }
    /**
     * Returns the first match of pattern in input, or null when there is none. The pattern is
     * compiled on every call.
     */
    public String fetchString(String pattern,String input){
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        if(m.find()){
            return m.group();
        }else{
            return null;
        }
    }
    /**
     * Turns "creator" property elements in the hbm.xml files under a fixed directory into the
     * many-to-one block below, keeping each file's own column name. Elements with a body and
     * self-closing ones need different patterns, so two passes run over the tree.
     */
    public void replaceCreator(){
        File srcFile =new File("X:\\WorkSpace\\BFPProperty\\config\\mapping");
        
        FileFilter filter = new FileFilter(){
            public boolean accept(File pathname) {
                // Directories must be accepted as well, or the walk would never descend into
                // subdirectories.
                if(pathname.isDirectory()||(pathname.isFile() && pathname.getAbsolutePath().endsWith("hbm.xml"))){
                    return true;
                }else{
                    return false;
                }
            }};
        StringBuilder sb = new StringBuilder();
        sb.append(
        "<many-to-one\r\n"+                                     
        "            name=\"creator\"\r\n"+                                                                     
        "            class=\"org.evlaren.system.user.vo.UserVO\"\r\n"+                                               
        "            cascade=\"none\"\r\n"+                                                                     
        "            outer-join=\"false\"\r\n"+                                                                 
        "            update=\"true\"\r\n"+                                                                      
        "            insert=\"true\"\r\n"+                                                                      
        "            lazy=\"true\"\r\n"+                                                                        
        "        >\n"+  
        "            <column\n"+  
        "                name=\"fCreator\"\r\n"+  
        "                sql-type=\"char(18)\"\r\n"+  
        "            />\r\n"+  
        "        </many-to-one>");  
        // [[^\t\n\r\f<][\t\n\r\f]] is a class union that matches any character but "<", so the
        // lazy run cannot cross into another tag before name="creator". (?<!/)> requires an
        // opening tag that is not self-closing, and the body then runs lazily to the first
        // </property>.
        String pattern1 = "<property[[^\t\n\r\f<][\t\n\r\f]]*?name=\"creator\"[^<>]*(?<!/)>[[^\t\n\r\f][\t\n\r\f]]*?</property>";
        Callback cb1 = new Callback(){
           public String afterMatcher(String matcherResult,String context) {
               String result = context;
               String fCreator = "fCreator";
               // The regex needs a space directly before name=. From a body holding <column
               // name="F_USER", the substring after name=" and before the last quote is F_USER.
               // That value then replaces the first fCreator in the block, which is its column
               // name.
               String rs =  fetchString("<column[[^\\t\\n\\r\\f<][\\t\\n\\r\\f]]*? name=\"\\w*\"",matcherResult);
               if(!StringUtils.isEmpty(rs)){
                   fCreator = rs.substring(rs.indexOf("name=\"")+6,rs.length()-1) ; 
               }
               if(!StringUtils.isEmpty(fCreator)&&!"fCreator".equals(fCreator)){
                   result = result.replaceFirst("fCreator", fCreator);
               }
               return result;
           }};
        String pattern2 = "<property[[^\\t\\n\\r\\f<][\\t\\n\\r\\f]]*?name=\"creator\"[[^\\t\\n\\r\\f<][\\t\\n\\r\\f]]*?/>";
        Callback cb2 = new Callback(){
            public String afterMatcher(String matcherResult,String context) {
                String result = context;
                // In a self-closing property the column is an attribute, so column="F_USER" yields
                // F_USER, taken from after the first quote up to the last character.
                String rs =  fetchString("column=\"\\w*\"",matcherResult);
                String fCreator = "fCreator";
                if(!StringUtils.isEmpty(rs)){
                    fCreator = rs.substring(rs.indexOf("\"")+1,rs.length()-1) ; 
                }
                if(!StringUtils.isEmpty(fCreator)&&!"fCreator".equals(fCreator)){
                    result = result.replaceFirst("fCreator", fCreator);
                }
                return result;
            }};
        try {
            this.setPrintDetail(false);
            this.setCharSet("UTF-8");
            this.replace(srcFile, filter,pattern1, sb.toString(),cb1);
            this.replace(srcFile, filter,pattern2, sb.toString(),cb2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        srcFile =  null;
    }
    public  void constructMappingFiles(String srcfilename) {
        File srcFile =new File(srcfilename);
        
        FileFilter filter = new FileFilter(){
            public boolean accept(File pathname) {
                if(pathname.isDirectory()||(pathname.isFile() && pathname.getAbsolutePath().endsWith("hbm.xml"))){
                    return true;
                }else{
                    return false;
                }
            }};
        // The paired form of each element runs before its self-closing form. Running
        // "<set[\s\S]*?/>" first on a set with children would stop at the first "/>" inside them,
        // such as a child key tag, and remove only part of the element. Each match is replaced
        // with "", which strips the element.
        String[] patterns = new String[]{
        "<set[\\s\\S]*?</set>",
        "<set[\\s\\S]*?/>",
        "<many-to-one[^<>]*(?<!/)>[\\s\\S]*?</many-to-one>",
        "<many-to-one[\\s\\S]*?/>",
        "<one-to-many[\\s\\S]*?</one-to-many>",
        "<one-to-many[\\s\\S]*?/>",
        "<many-to-many[\\s\\S]*?</many-to-many>",
        "<many-to-many[\\s\\S]*?/>",
        "<one-to-one[\\s\\S]*?</one-to-one>",
        "<one-to-one[\\s\\S]*?/>",
        "<any[\\s\\S]*?</any>",
        "<any[\\s\\S]*?/>"
        };
        
        try {
            this.setPrintDetail(false);
            this.setCharSet("UTF-8");
            this.replace(srcFile, filter,patterns, "",null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Needs a source and a destination directory, plus an optional third argument; "false" skips
     * everything. The tree is copied with FileUtils.copyDirectory under two exclusion lists, and
     * the association elements are then stripped from the copy in destdir only.
     */
    public static void main(String[] args) {
        String srcdir = args[0];
        String destdir = args[1];
        String enable = args.length>2?args[2] : null;
        
        //enable为false时不执行
        if("false".equals(enable)) {
            return;
        }
        
        org.evlaren.common.util.HibernateMappingManager hmm = new org.evlaren.common.util.HibernateMappingManager();
        
        // 首先copy文件集合
        FileUtils.copyDirectory(new File(srcdir), new File(destdir), 
                new String[] {"cvs","bin"}, 
                new String[] {".cvsignore",".class",".jar"});
        
        // 处理所有的hbm.xml文件的映射
        hmm.constructMappingFiles(destdir);
    }

}

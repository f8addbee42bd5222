/*
 * Holds the state of one upload: its md5 or key, status code and message, byte counts, timings,
 * target file and the set of chunks received. Upload threads record chunks with putChunk, while
 * each thread keeps its own current chunk number in a ThreadLocal. checkChunk and checkChunkAll
 * read that set, and checkChunkAll switches the status to COMPLETE. toJSon reports the state with
 * a shortened path, and checkUploadComplete checks a file on disk against its .conf chunk map
 * without a status object.
 */
package org.evlaren.web.utils.fileupload;

import cn.hutool.core.collection.ConcurrentHashSet;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;

/**
 * 文件上传进度、状态
 */
public class FileUploadStatus {
	public static final int INITED = 0;// 初始化，未开始上传
	public static final int READY = 1;// 已准备好，随时可以开始上传
	public static final int PROGRESS = 2;// 上传中
	public static final int ERROR = 3;// 上传错误
	public static final int COMPLETE = 4;// 上传完成
	public static final int CANCELLED = 5;// 取消

	// 上传标识，md5为空时代替md5使用
	private String key = null;
	// 上传文件的md5码
	private String md5 = null;
	// 上传文件分块上传总块数
	private int chunks = 0;
	// 当前线程正在上传的块序号
	private ThreadLocal<Integer> chunk = new ThreadLocal<Integer>();
	// 分块大小
	private long chunkSize = 0;
	// 已上传块的序号
	private ConcurrentHashSet<Integer> chunkUploaded = null;
	
	// 文件总大小
	private long size = 0;
	// 请求数据总大小
	private long totalSize = 0;
	// 已读的字节数
	private long readSize = 0;
	// 附加信息，如"正在上传(上传的数据量/数据总量)、上传处出错"等
	private String info = "";
	// 上传开始时间
	private long startTime = 0;
	// 上传结束时间
	private long endTime = 0;
	// 上传文件保存根目录
	private String baseDir = "";
	// 上传状态
	private int status = INITED;
	// 上传的文件名（原始文件名）
	private String name;
	// 上传成功后返回的数据
	private String data;
	// 保存目录
	private String dir;
	// 保存的文件
	private File file;
	// 是否重命名
	private boolean norename;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Falls back to key when md5 is null or empty; the registry stores and finds statuses by this
	 * value, so setting only a key still makes the status retrievable.
	 */
	public String getMd5() {
		return md5 == null || md5.length() == 0 ? key : md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getPath() {
		// Returns the absolute path with backslashes turned into "/", e.g. "a\b.txt" becomes
		// "a/b.txt".
		return file == null ? null : StringUtils.replaceAll(file.getAbsolutePath(), "/", "\\\\");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getReadSize() {
		return readSize;
	}

	public void setReadSize(long readSize) {
		this.readSize = readSize;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getBaseDir() {
		return baseDir;
	}

	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getChunks() {
		return chunks;
	}

	public void setChunks(int chunks) {
		this.chunks = chunks;
	}

	/**
	 * Precondition: setChunk must have run on the same thread, because an unset ThreadLocal yields
	 * null and unboxing it throws NullPointerException.
	 */
	public int getChunk() {
		return chunk.get() ;
	}

	public void setChunk(int chunk) {
		this.chunk.set(chunk);;
	}

	public long getChunkSize() {
		return chunkSize;
	}

	public void setChunkSize(long chunkSize) {
		this.chunkSize = chunkSize;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isNorename() {
		return norename;
	}

	public void setNorename(boolean norename) {
		this.norename = norename;
	}

	/**
	 * 记录已上传的chunk数据
	 * @param chunk		第几个chunk
	 */
	public synchronized void putChunk(int chunk){
		// Lazy creation happens under the method lock, so two threads cannot each build a set and
		// lose the chunks recorded in the other.
		if (chunkUploaded == null) {// 实例化chunkUploaded
			chunkUploaded = new ConcurrentHashSet<Integer>();
		}
		chunkUploaded.add(chunk);
	}
	
	/**
	 * 校验chunk数据
	 */
	public boolean checkChunk(int chunk){
		// If the target file is null or gone, earlier chunk records are dropped, so every chunk
		// reads as not uploaded and must be sent again.
		if (file == null || !file.exists()) {// 上传文件不存在，清除已上传信息
			if (chunkUploaded != null) {
				chunkUploaded.clear();
			}
		}

		if (chunkUploaded != null && chunkUploaded.contains(chunk)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否已经上传完成
	 */
	public boolean checkChunkAll(){
		// All four conditions must hold; with chunks at 0 or no chunk recorded yet, the method
		// returns false without touching the status.
		if (file != null 
				&& file.exists()
				&& chunks > 0
				&& chunkUploaded != null) {
			// Each index from 0 to chunks-1 must be recorded; for chunks = 3 the set must hold 0,
			// 1 and 2, and a missing 1 returns false at i = 1.
			for (int i = 0; i < chunks; i++) {
				if (!checkChunk(i)) {
					return false;
				}
			}
			
			setStatus(COMPLETE);
			setInfo("已上传");
			// size未设置时取文件长度
			if (size == 0) {
				size = file.length();
			}
			return true;
		}
		return false;
	}
	
	public String toJSon() {
		StringBuffer rt = new StringBuffer();
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", this.getStatus());
		map.put("md5", this.getMd5());
		map.put("name", this.getName());
		// No base path is passed, so only the marker-directory rules of getRelativePath can
		// shorten the path.
		map.put("path", getRelativePath(this.getPath(), null));// 返回相对路径
		map.put("totalSize", this.getTotalSize());
		map.put("readSize", this.getReadSize());
		map.put("startTime", this.getStartTime());
		map.put("endTime", this.getEndTime());
		map.put("info", this.getInfo());
		map.put("data", this.getData());
		return Jacksons.instance().obj2Json(map);
	}

	/**
	 * 获取相对路径文件名
	 */
	public static String getRelativePath(String path, String basePath){
		if (path == null) {
			return path;
		}
		
		path = StringUtils.replaceAll(path, "/", "\\\\");
		basePath = basePath == null ? null : StringUtils.replaceAll(basePath, "/", "\\\\");
		
		// A matching base path wins; otherwise the text after the first marker is kept. For
		// example, if the normalized path is "/srv/app/ROOT/upload/a.txt", the marker sits at
		// index 8, so 8 + 6 gives "upload/a.txt". A path matching no rule comes back unchanged.
		if (basePath != null && path.startsWith(basePath)) {
			path = path.substring(basePath.length());
		} else if (path.contains("/ROOT/")) {
			path = path.substring(path.indexOf("/ROOT/") + 6);
		} else if (path.contains("/BFPClient/web/")) {
			// 15 is the length of the marker string, so the result starts right after its trailing
			// slash.
			path = path.substring(path.indexOf("/BFPClient/web/") + 15);
		} 
		
		return path;
	}

	public static boolean checkUploadComplete(String filePath) {
		File f = new File(filePath);
		if (!f.exists()) {
			return false;
		}
		
		// With no .conf file beside the upload, or if reading it yields null, an existing file
		// counts as complete.
		File c = new File(f.getAbsolutePath() + ".conf");
		if (c.exists()) {
			byte[] bytes = FileUtils.readMap(c, 0, -1);
			if (bytes != null) {
				// The .conf layout read here is a 4-byte chunk count at offset 0, 8 bytes from
				// offset 4, then one byte per chunk from offset 12.
				int chunks = FileUtils.bytesToInt(bytes, 0);//先读取length
				long mTime = FileUtils.bytesToLong(bytes, 4);//文件最后一次修改时间
				for (int i=0; i < chunks; i++) {
					// Every chunk byte must equal Byte.MAX_VALUE (127); for a count of 2, bytes 12
					// and 13 are checked, and any other value means a chunk is missing.
					if (bytes[i + 12] != Byte.MAX_VALUE) {//判断块是否有漏传的
						return false;
					}
				}
			}
		}
		return true;
	}

}

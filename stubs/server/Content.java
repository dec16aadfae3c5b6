/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 首页内容: 话题、课堂视频、文件存储(上传)、资讯.
 */
package server;

class Content {

    static void routes() {
    }
}

package server;

import java.util.Map;

/**
 * The app's file upload (app.ads.FileUploader: multipart "type" and "file"): the signed-in user's
 * file kept in the store, answered with its path under the base URL.
 */
class UploadRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("upload", call -> {
            store.mobile(call);
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.Refusal("请选择文件");
            }
            String type = call.param("type").isEmpty() ? "file" : call.param("type");
            synchronized (store.uploads) {
                String path = "upload/" + type + "/" + (store.uploads.size() + 1) + ".jpg";
                store.uploads.put(path, file);
                return path;
            }
        });
    }
}

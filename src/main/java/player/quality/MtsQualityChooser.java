/*
 * Builds a map from quality name to PlayInfo, where each name is a stream definition, with a
 * height suffix when one definition has several resolutions. The constructor runs
 * fillPlayInfoQualityMap, which drops normal streams shadowed by encrypted ones. It then lets
 * select() keep, for each definition, only the streams in the best format before buildQualityMap
 * names them. e() looks names up exactly and records the chosen one in currentQuality for d(), and
 * f() maps a stream back to its name.
 */
package player.quality;

import android.text.TextUtils;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import util.log.PlayerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MtsQualityChooser extends IQualityChooser {
    /**
     * Null until e() finds a name.
     */
    public String currentQuality;
    public Map<String, PlayInfo> playInfoMap = new HashMap<String, PlayInfo>();
    public MtsQualityChooser(PlayInfoList playInfoList,String quality){
        super(playInfoList,quality);
        this.fillPlayInfoQualityMap();
    }
    @Override
    public MediaPlayer.Definition a(String paramString) {
        // Returns custom for every name, regardless of input.
        return MediaPlayer.Definition.custom;
    }

    @Override
    public double b(String paramString, boolean paramBoolean) {
        // Exact key lookup with no fallback, whatever paramBoolean is; an unknown name gives 0.0.
        PlayInfo playInfo = this.playInfoMap.get(paramString);
        if (playInfo == null){
            return 0.0D;
        }
        return playInfo.getBitrate();
    }

    @Override
    public String d() {
        return this.currentQuality;
    }

    @Override
    public PlayInfo e(String paramString, boolean paramBoolean, IQualityChooser.ChoosePriority paramChoosePriority) {
        if (this.playInfoMap.size() == 0) {
            PlayerLog.debug("MtsQualityChooser", "getMatchPlayInfo mPlayInfoList == null");
            return null;
        }
        Set<String> set = this.playInfoMap.keySet();
        if(set.contains(paramString) ){
            PlayInfo playInfo = this.playInfoMap.get(paramString);
            this.currentQuality = paramString;
            return playInfo;
        }else{
            if(paramBoolean){
                PlayerLog.debug("MtsQualityChooser", "getMatchPlayInfo force == null");
                return null;
            }
            // Not forced: fall back to the first available quality
            Iterator localiterator= this.playInfoMap.keySet().iterator();
            // HashMap iteration order is unrelated to quality, so the fallback is whichever key
            // comes first, not the closest quality.
            if(localiterator.hasNext() ){
                String str = (String)localiterator.next();
                this.currentQuality = str;
                return this.playInfoMap.get(str);
            }else{
                return null;
            }
        }
    }

    @Override
    public String f(PlayInfo paramPlayInfo) {
        if(paramPlayInfo == null)
            return null;

        Set<String> streamSet = this.playInfoMap.keySet();
        String qua = null;
        Iterator<String> localIterator = streamSet.iterator();
        PlayInfo localPlayInfo = null;
        while(localIterator.hasNext()){
            qua = localIterator.next();
            localPlayInfo = this.playInfoMap.get(qua);
            // Matches by identity, so only the very PlayInfo object stored in the map is found,
            // and an equal but distinct object returns null. A returned name may carry a suffix,
            // such as "HD_1080".
            if(localPlayInfo == paramPlayInfo){
                return qua;
            }
        }
        return null;
    }

    /**
     * Returns early, leaving the map empty, when the inherited a or its getPlayInfos() is null;
     * e() then returns null.
     */
    public final void fillPlayInfoQualityMap(){
        if(a == null) {
            PlayerLog.debug("MtsQualityChooser", "fillPlayInfoQualityStrMap mPlayInfoList == null");
            return;
        } else {
            List playInfos = a.getPlayInfos();
            if(playInfos == null) {
                PlayerLog.debug("MtsQualityChooser", "fillPlayInfoQualityStrMap playInfos == null");
                return;
            } else {
                List newEncryList = new ArrayList<>();
                List newPlayInfoList = new ArrayList<>();
                Iterator baseList = playInfos.iterator();

                PlayInfo playInfo;
                while(baseList.hasNext()) {
                    playInfo = (PlayInfo)baseList.next();
                    if(playInfo.isEncryption()) {
                        newEncryList.add(playInfo);
                    } else {
                        newPlayInfoList.add(playInfo);
                    }
                }

                // Drop normal streams whose definition also exists as an encrypted stream
                if(newEncryList.size() != 0 && newPlayInfoList.size() != 0) {
                    ArrayList deleteList = new ArrayList();
                    baseList = newEncryList.iterator();

                    while(baseList.hasNext()) {
                        playInfo = (PlayInfo)baseList.next();
                        Iterator iterator = newPlayInfoList.iterator();

                        while(iterator.hasNext()) {
                            PlayInfo playInfoNormal = (PlayInfo)iterator.next();
                            // Definitions are compared ignoring case here, while select() groups
                            // with equals, so an encrypted "hd" also removes a normal "HD".
                            if(playInfoNormal.getDefinition().equalsIgnoreCase(playInfo.getDefinition())) {
                                deleteList.add(playInfoNormal);
                            }
                        }
                    }

                    newPlayInfoList.removeAll(deleteList);
                }

                Map baseList1 = this.select(newEncryList);
                Map newMap = this.select(newPlayInfoList);
                this.playInfoMap.putAll(baseList1);
                this.playInfoMap.putAll(newMap);
            }
        }
    }

    /**
     * Consumes playInfoList: each pass takes the first remaining definition, keeps its streams of
     * the highest format rank, names them via buildQualityMap, then removes every stream of that
     * definition (ignoring case), until the caller's list is empty. Example: [HD mp4 720, HD m3u8
     * 720, HD m3u8 1080, SD flv 480] gives "HD"→m3u8 720, "HD_1080"→m3u8 1080 and "SD"→flv 480.
     */
    public final Map<String, PlayInfo> select(List<PlayInfo> playInfoList) {
        HashMap playInfoMap = new HashMap();

        while(!playInfoList.isEmpty()) {
            String def = null;
            int level = 0;
            ArrayList medialDecideList = new ArrayList();
            Iterator medalResult  = playInfoList.iterator();

            // Keep only the streams of the first definition that have the best format
            while(medalResult.hasNext()) {
                PlayInfo currentPlayInfo = (PlayInfo)medalResult.next();
                if(TextUtils.isEmpty(def)) {
                    level = this.formatRank(currentPlayInfo.getFormat());
                    def = currentPlayInfo.getDefinition();
                    medialDecideList.add(currentPlayInfo);
                } else if(currentPlayInfo.getDefinition().equals(def)) {
                    int newFormat = this.formatRank(currentPlayInfo.getFormat());
                    // An equal rank joins the candidates, a higher rank replaces them, and a lower
                    // rank is ignored.
                    if(newFormat >= level) {
                        if(newFormat == level) {
                            medialDecideList.add(currentPlayInfo);
                        } else if(newFormat > level) {
                            medialDecideList.clear();
                            medialDecideList.add(currentPlayInfo);
                            def = currentPlayInfo.getDefinition();
                            level = newFormat;
                        }
                        continue;

                    }

                }
            }

            // medialDecideList always holds at least the first stream of the pass, so
            // buildQualityMap never returns null here.
            Map medialResultMap = this.buildQualityMap(medialDecideList);
            playInfoMap.putAll(medialResultMap);
            medalResult = playInfoList.iterator();

            while(medalResult.hasNext()) {
                PlayInfo currentPlayInfo = (PlayInfo)medalResult.next();
                if(currentPlayInfo.getDefinition().equalsIgnoreCase(def)) {
                    medalResult.remove();
                }
            }
        }

        return playInfoMap;

    }

    /**
     * A higher rank means a preferred format; any other format, including null, throws
     * IllegalArgumentException, which escapes the constructor.
     */
    public final int formatRank(String format) {
        if("m3u8".equalsIgnoreCase(format)) {
            return 3;
        } else if("mp4".equalsIgnoreCase(format)) {
            return 2;
        } else if("flv".equalsIgnoreCase(format)) {
            return 1;
        } else {
            throw new IllegalArgumentException("unSupport format "+format);
        }
    }

    public final Map<String, PlayInfo> buildQualityMap(List<PlayInfo> list){
            if(list.isEmpty()) {
                return null;
            } else {
                HashMap map = new HashMap();
                // Sorts the caller's list in place by ascending height; Collections.sort is
                // stable, so equal heights keep their input order.
                Collections.sort(list, new Comparator<PlayInfo>() {
                    public int compare(PlayInfo lhs, PlayInfo rhs) {
                        return lhs.getHeight() - rhs.getHeight();
                    }
                });
                Iterator iterator = list.iterator();

                // The lowest height keeps the plain definition, the others get a height suffix
                while(iterator.hasNext()) {
                    PlayInfo playInfo = (PlayInfo)iterator.next();
                    // Streams after the first that share a height produce the same suffixed key,
                    // and the later one overwrites the earlier. Example: heights 720, 1080, 1080
                    // give "HD" and a single "HD_1080" entry.
                    if(map.isEmpty()) {
                        map.put(playInfo.getDefinition(), playInfo);
                    } else {
                        String s = playInfo.getDefinition() + "_" + playInfo.getHeight();
                        map.put(s, playInfo);
                    }
                }

                return map;
            }
    }

}

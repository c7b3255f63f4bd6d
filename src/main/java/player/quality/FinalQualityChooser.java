/*
 * Picks one PlayInfo stream per quality name for the player. The constructor builds
 * finalPlayInfoMap from the inherited play info list, keeping the best-format stream for each
 * definition and letting encrypted streams replace normal ones. e() then resolves a requested
 * quality, either exactly or through findAvailableQuality's nearest-neighbour search over
 * QUALITY_NAMES, and filters the result by encryption priority. e() records the resolved name in
 * finalQuality, which d() returns; b() goes through e(), so both update that shared state.
 */
package player.quality;

import android.text.TextUtils;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import app.player.PlayInfoChooser;
import util.log.PlayerLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FinalQualityChooser  extends IQualityChooser {
    public static final String TAG = PlayInfoChooser.class.getSimpleName();
    /**
     * Starts as "OD" and changes only when e() resolves a non-empty quality name, even if the
     * lookup afterwards returns null.
     */
    public String finalQuality ="OD";
    // Offsets tried in turn, nearest quality first
    public static final int[] QUALITY_OFFSETS = new int[]{0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5, -6, 6};
    /**
     * Index order matters: qualityIndex and findAvailableQuality treat position as rank, from
     * lowest ("FD", 0) to highest ("OD", 6).
     */
    public static final String[] QUALITY_NAMES = new String[]{"FD", "LD", "SD", "HD", "2K", "4K", "OD"};
    public Map<String, PlayInfo> finalPlayInfoMap = new HashMap();

    public FinalQualityChooser(PlayInfoList playInfoList, String quality) {
        super(playInfoList, quality);
        this.fillFinalPlayInfoMap();
    }
    /**
     * Maps a quality name to the player's definition enum, case-sensitively; "FD" maps to ud, and
     * any unrecognised or null name gives custom.
     */
    public MediaPlayer.Definition a(String paramString) {
        if("FD".equals(paramString))
            return MediaPlayer.Definition.ud;
        if("LD".equals(paramString)) {
            return MediaPlayer.Definition.ld;
        }
        if("SD".equals(paramString)) {
            return MediaPlayer.Definition.sd;
        }
        if("HD".equals(paramString)) {
            return MediaPlayer.Definition.hd;
        }
        if("2K".equals(paramString)) {
            return MediaPlayer.Definition._2k;
        }
        if("4K".equals(paramString)) {
            return MediaPlayer.Definition._4k;
        }

        if("OD".equals(paramString)) {
            return MediaPlayer.Definition.od;
        }
        return MediaPlayer.Definition.custom;
    }
    /**
     * Bitrate of the stream e() picks with both encrypted and normal streams allowed; passing
     * false lets the nearest available quality stand in, and 0.0 means no stream matched. Calling
     * it also updates finalQuality.
     */
    public double b(String paramString, boolean paramBoolean){
        PlayInfo playInfo = this.e(paramString,paramBoolean, ChoosePriority.EncryptionNormal);
        if(playInfo == null){
            return 0.0D;
        }
        return playInfo.getBitrate();
    }
    public String d() {
        return this.finalQuality;
    }
    public PlayInfo e(String paramString, boolean paramBoolean, ChoosePriority paramChoosePriority) {
        PlayInfo playInfo = null;
        if(this.finalPlayInfoMap == null || this.finalPlayInfoMap.isEmpty()){
            PlayerLog.debug(TAG, "getMatchPlayInfo mPlayInfoList == null");
            return null;
        }
        String finalQualityStr = paramString;
        // When not forced, the requested name is replaced by the nearest available one; forced
        // requests must match a key exactly.
        if(!paramBoolean){
            finalQualityStr = this.findAvailableQuality(paramString);
        }
        PlayerLog.debug(TAG, "finalQualityStr == "+finalQualityStr);
        if(TextUtils.isEmpty(finalQualityStr)){
            return null;
        }
        this.finalQuality = finalQualityStr;
        playInfo = finalPlayInfoMap.get(finalQualityStr);
        if (playInfo == null){
            return null;
        }
        boolean isEncryOnly = false;
        boolean isNormalOnly = false;
        // EncryptionNormal sets both flags and so accepts either kind; EncryptionOnly accepts only
        // encrypted and NormalOnly only normal, while any other priority sets neither and ends in
        // null. Since the map holds one stream per definition, a mismatch is not retried with the
        // other kind.
        if(paramChoosePriority == ChoosePriority.EncryptionNormal || paramChoosePriority == ChoosePriority.EncryptionOnly){
            isEncryOnly = true;
        }
        if(paramChoosePriority == ChoosePriority.EncryptionNormal || paramChoosePriority == ChoosePriority.NormalOnly){
            isNormalOnly = true;
        }
        if(isEncryOnly && playInfo.isEncryption()){
            return playInfo;
        }
        if(isNormalOnly && !playInfo.isEncryption()){
            return playInfo;
        }
        PlayerLog.debug(TAG, "return null ");
        return null;
    }
    public String f(PlayInfo paramPlayInfo){
        if (paramPlayInfo == null){
            return null;
        }else{
            return paramPlayInfo.getDefinition();
        }
    }
    /**
     * Returns true only when newFormat strictly outranks curformat in the order m3u8 > mp4 > flv >
     * anything else, compared ignoring case. For example, cur "flv" and new "mp4" give true, while
     * equal formats give false, so the first stream seen for a definition wins ties.
     */
    public final boolean isBetterFormat(String curformat,String newFormat){
        if (curformat.equalsIgnoreCase("m3u8")){
            return false;
        }
        if (newFormat.equalsIgnoreCase("m3u8")){
            return true;
        }
        if(curformat.equalsIgnoreCase("mp4")){
            return false;
        }
        if(newFormat.equalsIgnoreCase("mp4")){
            return true;
        }
        if(curformat.equalsIgnoreCase("flv")){
            return false;
        }
        if(newFormat.equalsIgnoreCase("flv")){
            return true;
        }
        return false;
    }
    /**
     * Splits streams by isEncryption(), deduplicates each group by definition using
     * isBetterFormat, then merges them into finalPlayInfoMap. If the inherited a or its
     * getPlayInfos() is null, the map stays empty and e() returns null.
     */
    public final void fillFinalPlayInfoMap(){
        if(a == null) {
            PlayerLog.debug(TAG, "fillFinalPlayInfoMap mPlayInfoList == null");
            return;
        } else {
            List playInfos = a.getPlayInfos();
            if(playInfos == null) {
                PlayerLog.debug(TAG, "fillFinalPlayInfoMap playInfos == null");
                return;
            } else {
                List newEncryList = new ArrayList<>();
                List newPlayInfoList = new ArrayList<>();
                Iterator baseList = playInfos.iterator();
                PlayInfo playInfo;
                while(baseList.hasNext()){
                    playInfo = (PlayInfo)baseList.next();
                    if(playInfo.isEncryption()){
                        newEncryList.add(playInfo);
                    }else if(!playInfo.isEncryption()){
                        newPlayInfoList.add(playInfo);
                    }

                }
                baseList = newEncryList.iterator();
                PlayInfo existedPlayInfo;
                Map newMap1 = new HashMap();
                while(baseList.hasNext()){
                    playInfo = (PlayInfo)baseList.next();
                    String key = playInfo.getDefinition();
                     existedPlayInfo = (PlayInfo)newMap1.get(key);
                    if(existedPlayInfo != null){
                        String curFormat = existedPlayInfo.getFormat();
                        String newFormat = playInfo.getFormat();
                        if (this.isBetterFormat(curFormat,newFormat)){
                            newMap1.put(key, playInfo);
                        }
                    }else{
                        newMap1.put(key, playInfo);
                    }
                }
               baseList = newPlayInfoList.iterator();
                Map newMap2 = new HashMap();
                while(baseList.hasNext()){
                    playInfo = (PlayInfo)baseList.next();
                    String key = playInfo.getDefinition();
                     existedPlayInfo = (PlayInfo)newMap2.get(key);
                    if(existedPlayInfo != null){
                        String curFormat = existedPlayInfo.getFormat();
                        String newFormat = playInfo.getFormat();
                        if (this.isBetterFormat(curFormat,newFormat)){
                            newMap2.put(key, playInfo);
                        }
                    }else{
                        newMap2.put(key, playInfo);
                    }
                }
                // Encrypted streams override normal ones of the same definition
                finalPlayInfoMap.putAll(newMap2);
                finalPlayInfoMap.putAll(newMap1);
            }
        }
    }
    /**
     * Tries offsets in QUALITY_OFFSETS order, lower before higher at equal distance. Example:
     * requesting "HD" (3) with "LD" (1) and "4K" (5) available checks 3, 2, 4, then 1, and returns
     * "LD". Out-of-range indexes such as -1 are harmless because availableIndexes holds only 0 to
     * 6. With nothing available it returns the requested name, or "OD" for an unknown one.
     */
    public final String findAvailableQuality(String quality) {
        List availableIndexes = null;
        int qualityIndex = this.qualityIndex(quality);
        availableIndexes = this.getAvailableQualityIndexes();
        int i = 0;

        while(i < QUALITY_OFFSETS.length) {
            int tail = qualityIndex + QUALITY_OFFSETS[i];
            if(availableIndexes.contains(Integer.valueOf(tail))) {
                return QUALITY_NAMES[tail];
            }
            ++i;
        }

        return QUALITY_NAMES[qualityIndex];
    }
    public final List<Integer> getAvailableQualityIndexes() {
        ArrayList availableList = new ArrayList();
        Iterator localIterator = this.finalPlayInfoMap.keySet().iterator();
        while(localIterator.hasNext()){
            String key =(String)localIterator.next();
            int qualityIndex = this.qualityIndex(key);
            // qualityIndex maps every unknown name to 6, so the second test is what catches keys
            // other than "OD" landing there; such keys are logged and left out of the search.
            if(qualityIndex == -1 || (qualityIndex == 6 && !"OD".equals(key))){
                PlayerLog.warn(TAG, "!!!! server unkown quality value = "+key);
            }else if(!availableList.contains(Integer.valueOf(qualityIndex))){
                availableList.add(Integer.valueOf(qualityIndex));
            }
        }
        return availableList;
    }
    public final int qualityIndex(String quality) {
        if("FD".equals(quality)) {
            return 0;
        } else if("LD".equals(quality)) {
            return 1;
        } else if("SD".equals(quality)) {
            return 2;
        } else if("HD".equals(quality)) {
            return 3;
        } else if("2K".equals(quality)) {
            return 4;
        } else if("4K".equals(quality)) {
            return 5;
        } else {
            // Both branches yield 6, so unknown or null names rank as "OD".
            return "OD".equals(quality)?6:6;
        }
    }
}

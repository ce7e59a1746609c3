/*
 * Builds the six size entries of the residue-cleaning list and lists file names under the app's
 * own files and cache directories. buildResidueModels handles six slots in a fixed order. For each
 * slot it either shrinks a recent stored size with scaleSizeText, or scaleSizeFormatted for the
 * fifth slot, or draws a new random size, and then saves the result through PrefsUtils.
 * createEmptyModels returns the same six icons in the same order with empty size text.
 * listCacheFileNames passes the files and cache directory paths to the recursive listFileNames and
 * merges what comes back.
 */
package app.clean.residue;

import android.content.Context;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.ResiduCleanModel;

import app.util.FeatureHelper;
import app.util.PrefsUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.StringCrypto;

import kotlin.jvm.internal.Intrinsics;

/**
 * 垃圾文件清理核心逻辑
 */
public final class ResidueCleaner {

    /**
     * The pattern comes from StringCrypto. It is used both by scaleSizeFormatted and by the fifth
     * slot's random branch, so those two paths render numbers the same way.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat(StringCrypto.decrypt(""));

    /**
     * This single generator, reached through getRandom, supplies every random size drawn in
     * buildResidueModels.
     */
    public final java.util.Random random = new java.util.Random();

    public ResidueCleaner() {
        // 创建的格式化对象未被使用
        new DecimalFormat(StringCrypto.decrypt(""));
    }

    /**
     * 将文本大小按 0.7 的比例换算，取整数部分
     *
     * @param input 原始大小文本
     * @return 换算后的整数部分文本
     */
    public final String scaleSizeText(String input) {
        // The float is widened to double before the multiply, so "100" gives 70.0 and "9" gives
        // 6.3. Text that is not a number makes parseFloat throw NumberFormatException.
        double value = Float.parseFloat(input) * 0.7;
        String text = String.valueOf(value);
        // Double.toString of a finite value always contains a dot, so cutting there truncates
        // rather than rounds: 6.3 becomes "6". Values of 10 million or more print in exponent
        // form, so 1.0E7 would yield "1".
        int dotIndex = text.indexOf('.');
        return text.substring(0, dotIndex);
    }

    /**
     * 将文本大小按 0.7 的比例换算，使用 DecimalFormat 格式化
     *
     * @param input 原始大小文本
     * @return 换算后的格式化文本
     */
    public final String scaleSizeFormatted(String input) {
        // The 0.7 scaling matches scaleSizeText, but the digits kept depend on the decimalFormat
        // pattern rather than on truncating at the dot.
        double value = Float.parseFloat(input) * 0.7d;
        return decimalFormat.format(value);
    }

    /**
     * 构建残留清理条目列表：有可用大小时按比例换算，否则生成随机值，并把结果保存起来
     *
     * @param context 上下文
     * @return 垃圾文件模型列表
     */
    public final List<ResiduCleanModel> buildResidueModels(Context context) {
        // Slots are appended in icon order 1 to 6, the same order createEmptyModels uses, so a
        // given position means the same entry in either list.
        List<ResiduCleanModel> residuCleanList = new ArrayList<>();

        ResiduCleanModel firstModel;
        // 未过期且确有存下的大小文字时才按比例换算（键相同时时间戳会盖掉文字），否则重新生成
        if (FeatureHelper.isResidueSize1Recent(context) && !FeatureHelper.getStoredResidueSize1(context).isEmpty()) {
            String scaled = scaleSizeText(FeatureHelper.getStoredResidueSize1(context));
            // Only the scaled text is saved in this branch. Unlike the random branch below, it
            // writes no timestamp.
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            firstModel = new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_1, false, 8, null);
        } else {
            // nextInt(6) returns 0 to 5, so the first slot gets 100, 200 and so on up to 600.
            int randomSize = (getRandom().nextInt(6) + 1) * 100;
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            // The random branch stores both the drawn value and the current time.
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            firstModel = new ResiduCleanModel(StringCrypto.decrypt(""), randomSize + "", R.mipmap.ic_residue_1, false, 8, null);
        }
        residuCleanList.add(firstModel);

        ResiduCleanModel secondModel;
        if (FeatureHelper.isResidueSize2Recent(context) && !FeatureHelper.getStoredResidueSize2(context).isEmpty()) {
            String scaled = scaleSizeText(FeatureHelper.getStoredResidueSize2(context));
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            secondModel = new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_2, false, 8, null);
        } else {
            // The second slot gets 100 to 500 in steps of 100.
            int randomSize = (getRandom().nextInt(5) + 1) * 100;
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            secondModel = new ResiduCleanModel(StringCrypto.decrypt(""), randomSize + "", R.mipmap.ic_residue_2, false, 8, null);
        }
        residuCleanList.add(secondModel);

        ResiduCleanModel thirdModel;
        if (FeatureHelper.isResidueSize3Recent(context) && !FeatureHelper.getStoredResidueSize3(context).isEmpty()) {
            String scaled = scaleSizeText(FeatureHelper.getStoredResidueSize3(context));
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            thirdModel = new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_3, false, 8, null);
        } else {
            // The third slot uses steps of 10, so it gets 10 to 40.
            int randomSize = (getRandom().nextInt(4) + 1) * 10;
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            thirdModel = new ResiduCleanModel(StringCrypto.decrypt(""), randomSize + "", R.mipmap.ic_residue_3, false, 8, null);
        }
        residuCleanList.add(thirdModel);

        if (FeatureHelper.isResidueSize4Recent(context) && !FeatureHelper.getStoredResidueSize4(context).isEmpty()) {
            String scaled = scaleSizeText(FeatureHelper.getStoredResidueSize4(context));
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            // Only the fourth slot is built with the four-argument constructor.
            residuCleanList.add(new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_4, false));
        } else {
            // The fourth slot gets 100 to 500 in steps of 100, the same range as the second slot.
            int randomSize = (getRandom().nextInt(5) + 1) * 100;
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            residuCleanList.add(new ResiduCleanModel(StringCrypto.decrypt(""), randomSize + "", R.mipmap.ic_residue_4, false));
        }

        // 此项使用 DecimalFormat 格式化
        if (FeatureHelper.isResidueSize5Recent(context) && !FeatureHelper.getStoredResidueSize5(context).isEmpty()) {
            String scaled = scaleSizeFormatted(FeatureHelper.getStoredResidueSize5(context));
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            residuCleanList.add(new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_5, false, 8, null));
        } else {
            // nextFloat lies in [0, 1), so the value falls in [1.0, 5.5). For example, 0.5 gives
            // 3.25.
            double randomSize = getRandom().nextFloat() * 4.5 + 1;
            // The value is stored as raw Double.toString text with all its digits, while the model
            // shows the decimalFormat version.
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            residuCleanList.add(new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(decimalFormat.format(randomSize), StringCrypto.decrypt("")), R.mipmap.ic_residue_5, false, 8, null));
        }

        ResiduCleanModel sixthModel;
        if (FeatureHelper.isResidueSize6Recent(context) && !FeatureHelper.getStoredResidueSize6(context).isEmpty()) {
            String scaled = scaleSizeText(FeatureHelper.getStoredResidueSize6(context));
            PrefsUtils.putString(context, StringCrypto.decrypt(""), scaled);
            sixthModel = new ResiduCleanModel(StringCrypto.decrypt(""), Intrinsics.stringPlus(scaled, StringCrypto.decrypt("")), R.mipmap.ic_residue_6, false, 8, null);
        } else {
            // nextInt(11) returns 0 to 10, so the sixth slot gets a whole number from 5 to 15.
            int randomSize = getRandom().nextInt(11) + 5;
            PrefsUtils.putString(context, StringCrypto.decrypt(""), String.valueOf(randomSize));
            PrefsUtils.putLong(context, StringCrypto.decrypt(""), System.currentTimeMillis());
            sixthModel = new ResiduCleanModel(StringCrypto.decrypt(""), randomSize + "", R.mipmap.ic_residue_6, false, 8, null);
        }
        residuCleanList.add(sixthModel);
        // Every branch adds exactly one model, so the list always holds six entries whichever way
        // each slot went.
        return residuCleanList;
    }

    /**
     * 递归列出目录下的文件名，名称短于 10 个字符的会追加后缀
     *
     * @param dirPath 目录路径
     * @return 文件名列表，目录不存在或为空时返回 null
     */
    public final List<String> listFileNames(String dirPath) {
        List<String> fileNames = new ArrayList<>();

        File dir = new File(dirPath);
        // A missing path yields null rather than an empty list, so callers must check for it.
        if (!dir.exists()) return null;
        File[] files = dir.listFiles();
        // listFiles also returns null for a plain file or an unreadable directory, and an empty
        // directory is treated the same way. Recursive callers below skip such nulls.
        if (files == null || files.length == 0) return null;
        for (File file : files) {
            if (file.isFile()) {
                String fileName = file.getName();
                // Names shorter than 10 characters get the decrypted suffix: a 5-character name
                // such as a.txt is changed, while a 10-character name is kept as it is.
                String displayName = fileName.length() < 10 ? Intrinsics.stringPlus(fileName, StringCrypto.decrypt("")) : fileName;

                fileNames.add(displayName);
            } else if (file.isDirectory()) {
                // Directories add no entry of their own. The files inside them are flattened into
                // this one list at any depth.
                String absolutePath = file.getAbsolutePath();

                List<String> subDirNames = listFileNames(absolutePath);
                if (subDirNames != null) {
                    fileNames.addAll(subDirNames);
                }
            }
        }
        // The result can be empty but not null when the directory holds only subdirectories that
        // list nothing.
        return fileNames;
    }

    /**
     * 列出应用缓存和文件目录下的所有文件名
     *
     * @param context 上下文
     * @return 文件名列表
     */
    public final List<String> listCacheFileNames(Context context) {
        // Files-directory names come first, then cache-directory names. Null or empty results are
        // skipped, so this method never returns null.
        List<String> allFileNames = new ArrayList<>();
        // 获取应用文件目录下的文件名
        String filesPath = context.getFilesDir().getAbsolutePath();

        List<String> filesDirFiles = listFileNames(filesPath);
        // 获取应用缓存目录下的文件名
        String cachePath = context.getCacheDir().getAbsolutePath();

        List<String> cacheDirFiles = listFileNames(cachePath);

        if (filesDirFiles != null && !filesDirFiles.isEmpty()) {
            allFileNames.addAll(filesDirFiles);
        }

        if (cacheDirFiles != null && !cacheDirFiles.isEmpty()) {
            allFileNames.addAll(cacheDirFiles);
        }
        return allFileNames;
    }

    public final Random getRandom() {
        return random;
    }

    /**
     * 创建大小为空的垃圾文件模型列表
     *
     * @return 空的垃圾文件模型列表
     */
    public final List<ResiduCleanModel> createEmptyModels() {
        // Uses the same six icons in the same order as buildResidueModels, with empty size text,
        // and reads or writes no preferences.
        List<ResiduCleanModel> models = new ArrayList<>();
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_1, false, 8, null));
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_2, false, 8, null));
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_3, false, 8, null));
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_4, false, 8, null));
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_5, false, 8, null));
        models.add(new ResiduCleanModel(StringCrypto.decrypt(""), "", R.mipmap.ic_residue_6, false, 8, null));
        return models;
    }
}

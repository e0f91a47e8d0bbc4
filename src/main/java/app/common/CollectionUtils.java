package app.common;

import java.util.List;

public class CollectionUtils {
    /**
     * 判断列表是否为空
     *
     * @param list 待判断的列表
     * @param <T>  泛型，列表元素类型
     * @return 如果列表为null或者为空，返回true；否则返回false
     */
    public static <T> boolean isNullOrEmpty(List<T> list) {
        // Null and an empty list both count as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }
}

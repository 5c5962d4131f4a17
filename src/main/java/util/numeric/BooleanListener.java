package util.numeric;

/**
 * 布尔监听器接口
 */
public interface BooleanListener {

    /**
     * 状态回调
     *
     * @param state 新状态
     */
    void onToggle(boolean state);
}

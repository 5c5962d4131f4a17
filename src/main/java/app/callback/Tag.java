package app.callback;

/**
 * 通用标记接口。
 */
public interface Tag {
}

package unnamed;

/**
 * 标记接口，不声明额外方法
 */
public interface LoaderMarker extends RefreshHeaderView{

}

/*
 * Finds a walking path between two map positions over a graph of named nodes. setWpGraph stores
 * the graph and clears nodesMap. updateDistance then fills nodesMap and links each node to its
 * edge targets, weighted by straight-line distance. getWayFindingPathBetween snaps both positions
 * onto their nearest segments as temporary nodes and runs Dijkstra between them. nodesMap,
 * startNode and destinationNode are shared state that each request changes, so the calls must come
 * in that order.
 */
package com.dranotia.android.domain.usecase.wayfinding

import com.dranotia.android.Position
import java.util.LinkedList

class MistWayFinder {

  companion object {
    private const val START_NODE_NAME = "StartNode"
    private const val DESTINATION_NODE_NAME = "DestinationNode"

    // Dijkstra's shortest path from source to destination
    private fun calculateShortestPathFromSource(source: WPNode, destination: WPNode): List<Node> {
      // The source gets 0 so it is picked first, while getWayFindingPathBetween has set every
      // other node to MAX_VALUE.
      source.setDistanceFromSource(0.0)

      val settledNodes = HashSet<WPNode?>()
      val unsettledNodes = HashSet<WPNode?>()

      unsettledNodes.add(source)

      // If the destination is never settled, this keeps the passed node, whose reset path is
      // empty, so the result holds only the destination.
      var foundDestination: WPNode = destination
      // There is no early exit at the destination, so the loop runs until every reachable node is
      // settled.
      while (unsettledNodes.size != 0) {
        val currentNode = getLowestDistanceNode(unsettledNodes)
        unsettledNodes.remove(currentNode)
        for ((adjacentNode, edgeWeight) in currentNode?.getAdjacentNodes()!!) {
          if (!settledNodes.contains(adjacentNode)) {
            calculateMinimumDistance(adjacentNode, edgeWeight, currentNode)
            unsettledNodes.add(adjacentNode)
          }
        }
        settledNodes.add(currentNode)
        if (destination == currentNode) {
          foundDestination = currentNode
        }
      }

      // A node's shortestPath lists the nodes before it but not the node itself, so the
      // destination is appended: a route S-A-D gives [S, A] and then [S, A, D].
      if (!foundDestination.shortestPath.contains(destination)) {
        foundDestination.shortestPath.add(destination)
      }

      val result = mutableListOf<Node>()
      foundDestination.shortestPath.forEach {
        val node = getNodeFromWPNode(it)
        // Nodes are compared after conversion through getNodeFromWPNode, so a converted node that
        // repeats is added only once.
        if (!result.contains(node)) {
          result.add(getNodeFromWPNode(it))
        }
      }

      return result
    }

    /**
     * The strict comparison keeps the first node met in hash order on ties and never picks a node
     * still at MAX_VALUE.
     */
    private fun getLowestDistanceNode(unsettledNodes: Set<WPNode?>): WPNode? {
      var lowestDistanceNode: WPNode? = null
      var lowestDistance = Double.MAX_VALUE
      for (node in unsettledNodes) {
        val nodeDistance = node?.getDistanceFromSource()
        if (nodeDistance != null && nodeDistance < lowestDistance) {
          lowestDistance = nodeDistance
          lowestDistanceNode = node
        }
      }
      return lowestDistanceNode
    }

    private fun calculateMinimumDistance(
      evaluationNode: WPNode,
      edgeWeigh: Double,
      sourceNode: WPNode
    ) {

      // For example, a source at 2.0 with an edge of 3.0 gives 5.0, which replaces MAX_VALUE, but
      // 6.0 would not replace an existing 5.0.
      val distance = sourceNode.getDistanceFromSource() + edgeWeigh
      if (distance < evaluationNode.getDistanceFromSource()) {
        evaluationNode.setDistanceFromSource(distance)
        // Copying keeps the neighbour from sharing the source's list, so a later relaxation of one
        // leaves the other's path unchanged.
        val shortestPath = LinkedList(sourceNode.shortestPath)
        if (!shortestPath.contains(sourceNode)) {
          shortestPath.add(sourceNode)
        }
        evaluationNode.shortestPath = shortestPath
      }
    }

    // Projects the point onto the segment node1-node2, clamped to its ends
    private fun getClosestPointOnSegment(
      node1: WPNode,
      node2: WPNode,
      point: Position
    ): Position {
      // A missing position is read as 0.0.
      val x1 = node1.getPosition()?.x ?: 0.0
      val y1 = node1.getPosition()?.y ?: 0.0
      val x2 = node2.getPosition()?.x ?: 0.0
      val y2 = node2.getPosition()?.y ?: 0.0
      val px = point.x
      val py = point.y


      val dx = x2 - x1
      val dy = y2 - y1

      // u is the fraction along the segment: for (0,0)-(10,0) and the point (4,3), u = 40/100 =
      // 0.4, giving (4,0), while the point (-2,5) gives u = -0.2, which is clamped to (0,0).
      val u = ((px - x1) * dx + (py - y1) * dy) / (dx * dx + dy * dy)

      val closestPoint: Position = if (u < 0) {
        Position(x1, y1)
      } else if (u > 1) {
        Position(x2, y2)
      } else {
        Position(x1 + u * dx, y1 + u * dy)
      }

      return closestPoint
    }
  }

  /**
   * Maps a name to its node, and after a request it also holds the temporary nodes under the two
   * fixed names.
   */
  private val nodesMap = hashMapOf<String, WPNode>()
  private var wpGraph: WPGraph? = null
  /**
   * Filled anew by each request, so segments are counted once per search.
   */
  private var segmentsChecked: HashSet<WPSegment>? = null
  private var startNode = WPNode()
  private var destinationNode = WPNode()

  private fun updateStartAndDestinationNode(currentLocation: Position, destination: Position) {
    // Removes the previous temporary nodes so they are not themselves treated as segment ends.
    // Their links on real nodes' adjacency maps are removed as well.
    deleteStartAndDestinationNode()

    // The start and destination may snap to different segments, so each keeps its own nearest
    // distance and end nodes.
    var nearestStartDistance = Double.MAX_VALUE
    var nearestDestinationDistance = Double.MAX_VALUE

    var closestPointToCurrentLocation = Position(Double.MAX_VALUE, Double.MAX_VALUE)
    var closestPointToDestination = Position(Double.MAX_VALUE, Double.MAX_VALUE)

    var firstNodeForStartNode: WPNode? = null
    var secondNodeForStartNode: WPNode? = null
    var firstNodeForDestinationNode: WPNode? = null
    var secondNodeForDestinationNode: WPNode? = null

    segmentsChecked = hashSetOf()
    nodesMap.forEach { (_, u) ->
      u.getAdjacentNodes().forEach { (v, _) ->
        // Each undirected segment is checked only once
        val segment = if (u.getName()?.compareTo(v.getName()!!, ignoreCase = true)!! < 0) {
          WPSegment(u.getName() + v.getName())
        } else {
          WPSegment(v.getName() + u.getName())
        }
        if (segmentsChecked!!.contains(segment)) {
          return@forEach
        }

        segmentsChecked!!.add(segment)
        val startDistance = getDistance(
          currentLocation,
          getClosestPointOnSegment(u, v, currentLocation)
        )

        val destinationDistance = getDistance(
          destination,
          getClosestPointOnSegment(u, v, destination)
        )

        // The strict comparison keeps the first segment found when two are equally close.
        if (nearestStartDistance > startDistance) {
          nearestStartDistance = getDistance(
            currentLocation,
            getClosestPointOnSegment(u, v, currentLocation)
          )
          closestPointToCurrentLocation = getClosestPointOnSegment(u, v, currentLocation)
          firstNodeForStartNode = u
          secondNodeForStartNode = v
        }
        if (nearestDestinationDistance > destinationDistance) {
          nearestDestinationDistance = getDistance(
            destination,
            getClosestPointOnSegment(u, v, destination)
          )
          closestPointToDestination = getClosestPointOnSegment(u, v, destination)
          firstNodeForDestinationNode = u
          secondNodeForDestinationNode = v
        }
      }
    }

    // With no segments at all, both stay the blank unnamed nodes from the reset, yet they are
    // still stored under the fixed names.
    if (firstNodeForStartNode != null && secondNodeForStartNode != null) {
      startNode = getStartNode(closestPointToCurrentLocation, firstNodeForStartNode!!, secondNodeForStartNode!!)
    }
    if (firstNodeForDestinationNode != null && secondNodeForDestinationNode != null) {
      destinationNode =
        getDestinationNode(closestPointToDestination, firstNodeForDestinationNode!!, secondNodeForDestinationNode!!)
    }

    // The fixed names let the reset loop in getWayFindingPathBetween cover these nodes and let the
    // next request remove them.
    nodesMap[START_NODE_NAME] = startNode
    nodesMap[DESTINATION_NODE_NAME] = destinationNode
  }

  private fun deleteStartAndDestinationNode() {
    nodesMap.remove(START_NODE_NAME)
    nodesMap.remove(DESTINATION_NODE_NAME)
    // Links are matched by name because every request builds new node instances.
    nodesMap.values.forEach { node ->
      node.getAdjacentNodes().keys.removeAll { it.getName() == START_NODE_NAME || it.getName() == DESTINATION_NODE_NAME }
    }
    startNode = WPNode()
    destinationNode = WPNode()
  }

  /**
   * Places a temporary node at the projected point and links it both ways to the segment's ends: a
   * point at (4,0) on (0,0)-(10,0) gets weights 4.0 and 6.0. If either end has no position, it
   * returns an unnamed, unlinked node.
   */
  private fun getStartNode(closestPointToCurrentLocation: Position, firstNodeForStartNode: WPNode, secondNodeForStartNode: WPNode): WPNode {
    val startNode = WPNode()
    if (firstNodeForStartNode.getPosition() != null && secondNodeForStartNode.getPosition() != null) {
      startNode.setName(START_NODE_NAME)
      startNode.setPosition(closestPointToCurrentLocation)

      val adjacentNodeMapForStartNode = HashMap<WPNode, Double>()
      val firstNodeDistanceFromStartNode = firstNodeForStartNode.getPosition()?.let {
        getDistance(
          closestPointToCurrentLocation, it
        )
      }!!
      val secondNodeDistanceFromStartNode = secondNodeForStartNode.getPosition()?.let {
        getDistance(
          closestPointToCurrentLocation, it
        )
      }!!

      adjacentNodeMapForStartNode[firstNodeForStartNode] = firstNodeDistanceFromStartNode
      adjacentNodeMapForStartNode[secondNodeForStartNode] = secondNodeDistanceFromStartNode

      val firstNodeAdjacentNodes = firstNodeForStartNode.getAdjacentNodes()
      // The back-link lets a search that starts at another node reach the temporary node through
      // the adjacency maps.
      firstNodeAdjacentNodes[startNode] = firstNodeDistanceFromStartNode
      firstNodeForStartNode.setAdjacentNodes(firstNodeAdjacentNodes)

      val secondNodeAdjacentNodes = secondNodeForStartNode.getAdjacentNodes()
      secondNodeAdjacentNodes[startNode] = secondNodeDistanceFromStartNode
      secondNodeForStartNode.setAdjacentNodes(secondNodeAdjacentNodes)

      startNode.setAdjacentNodes(adjacentNodeMapForStartNode)
    }
    return startNode
  }

  /**
   * Mirrors getStartNode, and here the back-links on the segment ends are what let the search
   * reach the destination.
   */
  private fun getDestinationNode(
    closestPointToDestination: Position,
    firstNodeForDestinationNode: WPNode,
    secondNodeForDestinationNode: WPNode
  ): WPNode {
    val destinationNode = WPNode()
    if (firstNodeForDestinationNode.getPosition() != null && secondNodeForDestinationNode.getPosition() != null) {
      destinationNode.setName(DESTINATION_NODE_NAME)
      destinationNode.setPosition(closestPointToDestination)

      val adjacentNodeMapForDestinationNode = HashMap<WPNode, Double>()
      val firstNodeDistanceFromDestinationNode = firstNodeForDestinationNode.getPosition()?.let {
        getDistance(
          closestPointToDestination, it
        )
      }!!
      val secondNodeDistanceFromDestinationNode = secondNodeForDestinationNode.getPosition()?.let {
        getDistance(
          closestPointToDestination, it
        )
      }!!

      adjacentNodeMapForDestinationNode[firstNodeForDestinationNode] = firstNodeDistanceFromDestinationNode
      adjacentNodeMapForDestinationNode[secondNodeForDestinationNode] = secondNodeDistanceFromDestinationNode

      val firstNodeAdjacentNodes = firstNodeForDestinationNode.getAdjacentNodes()
      firstNodeAdjacentNodes[destinationNode] = firstNodeDistanceFromDestinationNode
      firstNodeForDestinationNode.setAdjacentNodes(firstNodeAdjacentNodes)

      val secondNodeAdjacentNodes = secondNodeForDestinationNode.getAdjacentNodes()
      secondNodeAdjacentNodes[destinationNode] = secondNodeDistanceFromDestinationNode
      secondNodeForDestinationNode.setAdjacentNodes(secondNodeAdjacentNodes)

      destinationNode.setAdjacentNodes(adjacentNodeMapForDestinationNode)
    }
    return destinationNode
  }

  /**
   * Each edge whose key names a node in nodesMap adds that node as adjacent to this one, and edges
   * naming unknown nodes are ignored. The weight is the straight-line distance, or 0.0 when either
   * position is missing.
   */
  fun updateDistance() {
    if (wpGraph?.getNodes() != null) {
      wpGraph?.getNodes()?.forEach { wpNode ->
        nodesMap[wpNode.getName()!!] = wpNode
      }
    }
    nodesMap.forEach { (_, u) ->
      u.getEdges()?.forEach { (edge, _) ->
        if (nodesMap[edge] != null) {
          val firstNode = u
          val secondNode = nodesMap[edge]!!

          val distance = if (firstNode.getPosition() != null && secondNode.getPosition() != null) {
            getDistance(
              firstNode.getPosition()!!, secondNode.getPosition()!!
            )
          } else {
            0.0
          }

          u.addAdjacentNode(secondNode, distance)
        }
      }
    }
  }

  /**
   * After this the map is empty until updateDistance runs, so a path request made before then sees
   * no graph nodes.
   */
  fun setWpGraph(wpGraph: WPGraph?) {
    this.wpGraph = wpGraph
    nodesMap.clear()
  }

  fun getWayFindingPathBetween(currentLocation: Position, destination: Position): List<Node> {
    updateStartAndDestinationNode(currentLocation, destination)
    // Dijkstra leaves distances and paths on the nodes, so every node, temporary ones included, is
    // reset before each search.
    nodesMap.values.forEach { node ->
      node.setDistanceFromSource(Double.MAX_VALUE)
      node.shortestPath = LinkedList()
    }
    return calculateShortestPathFromSource(startNode, destinationNode)
  }

  private fun getDistance(start: Position, end: Position): Double {
    // Euclidean distance: (0,0) to (3,4) gives 5.0.
    return Math.hypot(start.x - end.x, start.y - end.y)
  }
}
